package com.zalrolin.oldpeopleshome.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Chat smileys. Messages written with the IM smiley codes ("[):]", "[:D]" ...) show the matching
 * emoji; the emoji keyboard offers the same emoji.
 */
public class SmileUtils {
    public static final Map<String, String> EMOTICONS = new LinkedHashMap<>();

    static {
        String[] codes = {"[):]", "[:D]", "[;)]", "[:-o]", "[:p]", "[(H)]", "[:@]", "[:s]", "[:$]", "[:(]",
                "[:'(]", "[:|]", "[(a)]", "[8o|]", "[8-|]", "[+o(]", "[<o)]", "[|-)]", "[*-)]", "[:-#]",
                "[:-*]", "[^o)]", "[8-)]", "[(|)]", "[(u)]", "[(S)]", "[(*)]", "[(#)]", "[(R)]", "[({)]",
                "[(})]", "[(k)]", "[(F)]", "[(W)]", "[(D)]"};
        int[] emoji = {0x1F60A, 0x1F603, 0x1F609, 0x1F62E, 0x1F61B, 0x1F60E, 0x1F620, 0x1F615, 0x1F633, 0x1F61E,
                0x1F622, 0x1F610, 0x1F607, 0x1F62C, 0x1F612, 0x1F922, 0x1F973, 0x1F634, 0x1F914, 0x1F910,
                0x1F618, 0x1F644, 0x1F913, 0x1F494, 0x2764, 0x1F319, 0x2B50, 0x2600, 0x1F308, 0x1F917,
                0x1F48B, 0x1F339, 0x1F338, 0x1F377, 0x1F382};
        for (int i = 0; i < codes.length; i++) {
            EMOTICONS.put(codes[i], new String(Character.toChars(emoji[i])));
        }
    }

    /**
     * The text with every smiley code replaced by its emoji; other text is kept as it is.
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        for (Map.Entry<String, String> entry : EMOTICONS.entrySet()) {
            String code = entry.getKey();
            int index = builder.toString().indexOf(code);
            while (index >= 0) {
                builder.replace(index, index + code.length(), entry.getValue());
                index = builder.toString().indexOf(code, index + entry.getValue().length());
            }
        }
        return builder;
    }
}
