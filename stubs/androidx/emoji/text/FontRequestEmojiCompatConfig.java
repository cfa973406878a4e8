// Stand-in for androidx.emoji's FontRequestEmojiCompatConfig (the artifact is not served): the EmojiCompat config
// whose font comes from a downloadable-fonts provider, which the stand-in does not fetch (see EmojiCompat).
package androidx.emoji.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
    }
}
