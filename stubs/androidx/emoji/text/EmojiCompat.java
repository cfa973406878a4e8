// Stand-in for androidx.emoji's EmojiCompat (the artifact is not served). The real one fetches an emoji font through
// its config (here the Play services font provider, a host service) to draw newer emoji on old devices. This one
// keeps the config it is given and draws text with the platform's own emoji.
package androidx.emoji.text;

public class EmojiCompat {
    private static volatile EmojiCompat instance;
    private final Config config;

    private EmojiCompat(Config config) {
        this.config = config;
    }

    public static EmojiCompat init(Config config) {
        if (instance == null) {
            synchronized (EmojiCompat.class) {
                if (instance == null) instance = new EmojiCompat(config);
            }
        }
        return instance;
    }

    public abstract static class Config {
    }
}
