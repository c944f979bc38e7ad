package com.syrorel.educationcloud.util;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Splits text into tokens for sorting by pinyin. A common Chinese character becomes a PINYIN token
 * whose target is the upper-case first letter of its pinyin; every other character stays as it is
 * (LATIN for ASCII, UNKNOWN otherwise).
 * <p>
 * The Chinese collator orders the common characters by pinyin, so the first letter is found by
 * comparing with the first character of each letter ("啊" for A, "芭" for B, ...). Rare characters
 * sort after "座", the last common one, and are left UNKNOWN.
 */
public class HanziToPinyin {
    private static final String FIRST_CHARS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final String LAST_CHAR = "座";

    private static final HanziToPinyin INSTANCE = new HanziToPinyin();

    private final Collator mCollator = Collator.getInstance(Locale.CHINA);

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        public String source;
        public String target;

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    private HanziToPinyin() {
    }

    public static HanziToPinyin getInstance() {
        return INSTANCE;
    }

    /**
     * One token per character; an empty list for null or empty input.
     */
    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        for (int i = 0; i < input.length(); i++) {
            String c = input.substring(i, i + 1);
            if (input.charAt(i) < 128) {
                tokens.add(new Token(Token.LATIN, c, c));
                continue;
            }
            String letter = firstLetter(c);
            tokens.add(letter == null ? new Token(Token.UNKNOWN, c, c) : new Token(Token.PINYIN, c, letter));
        }
        return tokens;
    }

    private String firstLetter(String c) {
        if (mCollator.compare(c, FIRST_CHARS.substring(0, 1)) < 0 || mCollator.compare(c, LAST_CHAR) > 0) {
            return null;
        }
        for (int i = FIRST_CHARS.length() - 1; i >= 0; i--) {
            if (mCollator.compare(c, FIRST_CHARS.substring(i, i + 1)) >= 0) {
                return LETTERS.substring(i, i + 1);
            }
        }
        return null;
    }
}
