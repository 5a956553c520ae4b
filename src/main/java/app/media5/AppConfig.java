package app.media5;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The content language that metadata requests and title choices follow, and the year helpers of
 * title searches. Written from its callers: the tree holds no language setting, so the language is
 * the device locale's (Chinese in the mainland or traditional script, else English).
 */
public final class AppConfig {
    /** Ordinals 0 and 1 are the Chinese languages; callers prefer Chinese titles for them. */
    public enum Language {
        ZH_CN("zh-CN"),
        ZH_TW("zh-TW"),
        EN_US("en-US");

        public final String code;

        Language(String code) {
            this.code = code;
        }
    }

    /** The settings read at one moment; language is the TMDB language code. */
    public static final class Snapshot {
        public final String language;

        Snapshot(String language) {
            this.language = language;
        }
    }

    private static final Pattern YEAR = Pattern.compile("(?<!\\d)(19|20)\\d{2}(?!\\d)");

    private AppConfig() {
    }

    public static Language language() {
        Locale locale = Locale.getDefault();
        if (!"zh".equals(locale.getLanguage())) {
            return Language.EN_US;
        }
        String country = locale.getCountry();
        if ("Hant".equals(locale.getScript()) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country)) {
            return Language.ZH_TW;
        }
        return Language.ZH_CN;
    }

    /** Movie metadata follows the content language. */
    public static Language movieLanguage() {
        return language();
    }

    public static Snapshot current() {
        return new Snapshot(language().code);
    }

    public static Snapshot get() {
        return current();
    }

    public static boolean containsYear(String title) {
        return title != null && YEAR.matcher(title).find();
    }

    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
