// Stand-in for androidx.emoji's EmojiCompat (the artifact is not served). The real one fetches an emoji font through
// its config (here the Play services font provider, a host service) to draw newer emoji on old devices. This one
// fetches nothing: text is drawn with the platform's own emoji.
package androidx.emoji.text;

public class EmojiCompat {
    private static EmojiCompat instance;

    public static synchronized EmojiCompat init(Config config) {
        if (instance == null) instance = new EmojiCompat();
        return instance;
    }

    public abstract static class Config {
    }
}
