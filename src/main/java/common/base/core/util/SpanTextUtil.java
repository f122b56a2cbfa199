/*
 * Builds display text for a post's content, colouring every occurrence of each topic wrapped in #
 * signs.
 */
package common.base.core.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.List;

public class SpanTextUtil {
    private static final int TOPIC_COLOR = 0xFF507DAF;

    /** The content with each "#topic#" of topics coloured when markTopics is set. */
    public static CharSequence buildContentText(Context context, TextView textView, String content, String originalContent,
                                                boolean markTopics, List<String> topics, String from, int uid, boolean poster) {
        SpannableString text = new SpannableString(content);
        if (markTopics && topics != null) {
            for (String topic : topics) {
                String mark = "#" + topic + "#";
                for (int start = content.indexOf(mark); start >= 0; start = content.indexOf(mark, start + mark.length())) {
                    text.setSpan(new ForegroundColorSpan(TOPIC_COLOR), start, start + mark.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return text;
    }
}
