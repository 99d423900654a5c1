/*
 * Turns a recorded model exchange into short Russian display strings: a purpose label, a one-line
 * body preview, a local timestamp, token counts, a status line and a duration. Every method is
 * static. The only shared state is the timestamp formatter, which the static block builds once for
 * the ru locale.
 */
package app.tutor2;

import d2.j_2;

import com.lanvitor.extensivereadingtutor.llm.LlmExchange;
import com.lanvitor.extensivereadingtutor.llm.LlmPayloads;


import l2.a_2;
import l2.o_2;
import l2.v_2;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class ExchangeFormatter {
    public static final DateTimeFormatter timestampFormatter;

    /**
     * Any purpose other than the three known ones falls back to a generic request label instead of
     * failing.
     */
    public static final String purposeLabel(String purpose) {
        j_2.e(purpose, "purpose");
        switch (purpose) {
            case "prepare":
                return "Подготовка занятия";
            case "evaluate":
                return "Разбор ответов";
            case "probe":
                return "Проверка соединения";
            default:
                return "Запрос к модели";
        }
    }

    /**
     * Extracts the JSON document's text, maps empty text or a lone em dash to the empty label,
     * turns newlines into spaces and collapses each whitespace run to one space. It then truncates
     * anything over 180 characters.
     */
    public static String previewText(String body) {
        String text = o_2.X(LlmPayloads.jsonDocument(body).getText()).toString();
        if (text.length() == 0 || text.equals("\u2014")) {
            return "Пусто";
        }
        String singleLine = v_2.z(text, '\n', ' ');
        Pattern compile = Pattern.compile("\\s+");
        j_2.d(compile, "compile(...)");
        String replaceAll = compile.matcher(singleLine).replaceAll(" ");
        j_2.d(replaceAll, "replaceAll(...)");
        if (replaceAll.length() <= 180) {
            return replaceAll;
        }
        // Cut to 180 characters, drop the trailing characters matched by a_2.p, then add an ellipsis.
        String truncated = o_2.W(replaceAll, 180);
        CharSequence trimmed = "";
        // Scans backward for the last character a_2.p rejects. If a_2.p matches every character,
        // trimmed stays empty and the result is just the ellipsis.
        for (int length = truncated.length() - 1; length >= 0; length--) {
            if (!a_2.p(truncated.charAt(length))) {
                trimmed = truncated.subSequence(0, length + 1);
                break;
            }
        }
        return trimmed.toString() + "…";
    }

    public static String formatTimestamp(long millis) {
        // Uses the device's default zone, so the same millis can show a different clock time on
        // devices set to other zones.
        ZoneId zoneId = ZoneId.systemDefault();
        j_2.e(zoneId, "zone");
        ZonedDateTime atZone = Instant.ofEpochMilli(millis).atZone(zoneId);
        String format = timestampFormatter.format(atZone);
        j_2.d(format, "format(...)");
        return format;
    }

    public static final String formatTokenCounts(Integer requestTokens, Integer responseTokens, Integer totalTokens) {
        // The whole line is replaced only when all three counts are null. Otherwise each missing
        // count shows as a dash, so (120, null, 150) gives "120 запрос · — ответ · 150 всего".
        if (requestTokens == null && responseTokens == null && totalTokens == null) {
            return "Токены не сообщены";
        }
        String total = "—";
        String request;
        if (requestTokens == null || (request = requestTokens.toString()) == null) {
            request = "—";
        }
        String response;
        if (responseTokens == null || (response = responseTokens.toString()) == null) {
            response = "—";
        }
        if (totalTokens != null) {
            String totalText = totalTokens.toString();
            if (totalText != null) {
                total = totalText;
            }
        }
        return request + " запрос · " + response + " ответ · " + total + " всего";
    }

    public static final String statusLabel(LlmExchange llmExchange) {
        // Unknown failure kinds stay as their raw text and a null kind becomes an empty label; the
        // label is then combined with the sent flag and the HTTP status.
        String failureKind = llmExchange.getFailureKind();
        if (failureKind != null) {
            switch (failureKind) {
                case "NETWORK":
                    failureKind = "Сеть";
                    break;
                case "UNAUTHORIZED":
                    failureKind = "Нет доступа";
                    break;
                case "INVALID_EXTRA":
                    failureKind = "Неверные доп. поля";
                    break;
                case "BAD_RESPONSE":
                    failureKind = "Плохой ответ";
                    break;
                case "TIMEOUT":
                    failureKind = "Таймаут";
                    break;
                case "RATE_LIMIT":
                    failureKind = "Лимит запросов";
                    break;
                case "":
                    failureKind = "";
                    break;
                default:
                    break;
            }
        } else {
            failureKind = "";
        }
        // An unsent exchange never shows an HTTP status. When o_2.N holds for the label, it
        // becomes the not-sent label.
        if (!llmExchange.getSent()) {
            if (o_2.N(failureKind)) {
                failureKind = "Не отправлен";
            }
            return failureKind;
        }
        // Given a status, a label for which o_2.N fails yields "HTTP 500 · Таймаут"-style text,
        // and otherwise plain "HTTP 500". With no status, o_2.N on the label chooses between the
        // no-response label and the label itself.
        if (llmExchange.getHttpStatus() == null || !o_2.N(failureKind)) {
            if (llmExchange.getHttpStatus() != null) {
                return "HTTP " + llmExchange.getHttpStatus() + " · " + failureKind;
            }
            if (o_2.N(failureKind)) {
                return "Нет ответа";
            }
            return failureKind;
        }
        return "HTTP " + llmExchange.getHttpStatus();
    }

    public static final String formatDuration(long j) {
        // Below one second the value is shown in whole milliseconds. From 1000 up it is shown in
        // seconds with one decimal under Locale.US, so 1530 gives "1.5 с" with a dot separator.
        if (j < 1000) {
            return j + " мс";
        }
        double d = j / 1000.0d;
        return String.format(Locale.US, "%.1f с", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
    }

    static {
        Locale languageTag = Locale.forLanguageTag("ru");
        timestampFormatter = DateTimeFormatter.ofPattern("d MMM, HH:mm:ss", languageTag);
    }
}
