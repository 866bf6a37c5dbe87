/*
 * Handles the install-referrer broadcast. It reads the referrer string from the intent's
 * "referrer" extra and hands it to the imported SDK and to intent analytics. When the string is
 * non-empty, it also splits out the utm_* query parameters into a JSON object. onReceive must
 * store the intent before getReferrer runs, because getReferrer reads the intent field, and must
 * set referrer before buildUtmJson, which parses that field. The raw referrer and the source are
 * written to UserPrefs while the JSON is built, and the full JSON is persisted later on the
 * background executor.
 */
package com.lormevan.consumer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velriro.VelriRo;
import com.lormevan.consumer.api.model.UtmParams;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.AnalyticsUtil;
import unnamed.BackgroundExecutor;
import unnamed.Logger2;
import unnamed.UserPrefs;
import unnamed.UtmUtils;
import unnamed.ViewItemTracker;

public class InstallReferrer extends BroadcastReceiver {
    /**
     * Each pattern finds key=value only at the start or right after '&', so 'xutm_source=a' does
     * not match. Group 2 is the value, which may not contain '&', '#' or '=', and it must end at
     * '&', '#' or the end of the string. For 'utm_source=news&utm_medium=cpc', group 2 of
     * SOURCE_PATTERN is 'news'.
     */
    public static final Pattern SOURCE_PATTERN = Pattern.compile("(^|&)utm_source=([^&#=]*)([#&]|$)");
    public static final Pattern MEDIUM_PATTERN = Pattern.compile("(^|&)utm_medium=([^&#=]*)([#&]|$)");
    public static final Pattern CAMPAIGN_PATTERN = Pattern.compile("(^|&)utm_campaign=([^&#=]*)([#&]|$)");
    public static final Pattern CONTENT_PATTERN = Pattern.compile("(^|&)utm_content=([^&#=]*)([#&]|$)");
    public static final Pattern TERM_PATTERN = Pattern.compile("(^|&)utm_term=([^&#=]*)([#&]|$)");

    public Intent intent;
    public String referrer;

    public InstallReferrer() {
    }

    public static void reportReferrer(final JSONObject json) {
        UserPrefs.setInstallReferrerJson(json);
    }

    /**
     * Returns the URL-decoded group 2 of the first match, or null when nothing matches or decoding
     * fails. Both '%20' and '+' decode to a space, while a broken escape such as '%2' throws
     * IllegalArgumentException, which is logged so the key is simply left out.
     */
    public final String extractParam(Matcher matcher) {
        if (matcher.find()) {
            String param = matcher.group(2);
            if (param != null) {
                try {
                    return URLDecoder.decode(param, "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    Logger2.INSTANCE.logException(e);
                }
            }
        }

        return null;
    }

    /**
     * Keys with no match are omitted rather than stored as null. Any exception from put stops the
     * remaining keys, but the partly filled object is still returned.
     */
    public final JSONObject buildUtmJson() {
        final JSONObject json = new JSONObject();
        try {
            json.put("referrer", this.referrer);
            UserPrefs.setInstallUtmReferrer(this.referrer);

            final String source = extractParam(SOURCE_PATTERN.matcher(this.referrer));
            if (source != null) {
                json.put("utm_source", source);
                UserPrefs.setInstallUtmSource(source);
            }

            final String medium = extractParam(MEDIUM_PATTERN.matcher(this.referrer));
            if (medium != null) {
                json.put("utm_medium", medium);
            }

            final String campaign = extractParam(CAMPAIGN_PATTERN.matcher(referrer));
            if (campaign != null) {
                json.put("utm_campaign", campaign);
            }

            final String content = extractParam(CONTENT_PATTERN.matcher(referrer));
            if (content != null) {
                json.put("utm_content", content);
            }

            final String term = extractParam(TERM_PATTERN.matcher(referrer));
            if (term != null) {
                json.put("utm_term", term);
            }
        } catch (Exception e) {
            Logger2.INSTANCE.logException(e);
        }

        return json;
    }

    public final String getReferrer() {
        final Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }

        // An empty extra is treated the same as a missing one, so callers only need a null check.
        final String referrer = extras.getString("referrer");
        return TextUtils.isEmpty(referrer) ? null : referrer;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent == null || context == null) {
            return;
        }

        // Each outside call has its own try, so one failing call does not skip the later ones; the
        // outer catch also takes Error, so nothing thrown here escapes the receiver.
        try {
            this.intent = intent;
            referrer = getReferrer();

            // Load referrer in VelriRo
            try {
                VelriRo.setApplicationData(context, referrer);
            } catch (Exception e) {
                Logger2.INSTANCE.logException(e);
            }

            try {
                AnalyticsUtil.trackIntent(context, intent);
            } catch (Exception e) {
                Logger2.INSTANCE.logException(e);
            }

            if (!TextUtils.isEmpty(referrer)) {
                final JSONObject json = buildUtmJson();
                if (json != null) {
                    // A null from UtmParams.parse skips only the analytics and the install pixel;
                    // the JSON is still persisted.
                    final UtmParams params = UtmParams.parse(json);
                    if (params != null) {
                        UtmUtils.trackUtmAnalytics(params);
                        UtmUtils.sendUtmPixel("Install", params);
                    }

                    BackgroundExecutor.getInstance().execute(() -> reportReferrer(json));
                }
            }

            try {
                ViewItemTracker.INSTANCE.trackInstall(context, intent);
            } catch (Exception e) {
                Logger2.INSTANCE.logException(e);
            }
        } catch (Exception | Error e) {
            Logger2.INSTANCE.logException(e);
        }
    }

}
