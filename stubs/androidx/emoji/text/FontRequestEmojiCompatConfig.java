// Stand-in for androidx.emoji's FontRequestEmojiCompatConfig (the artifact is not served): the EmojiCompat config
// whose font comes from a downloadable-fonts provider, kept as given (see EmojiCompat).
package androidx.emoji.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    private final Context context;
    private final FontRequest request;

    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }
}
