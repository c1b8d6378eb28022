package app.model;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Locale;

/**
 * The shop's social accounts for the drawer's quick-action bar, from the config (one stored row,
 * id 1): a primary and a secondary account, either possibly missing. It also fills and wires the
 * bar's views for an account.
 */
public class FastActionInfo extends RealmObject {

    @PrimaryKey
    private int id;
    private SocialAccount primarySocial;
    private SocialAccount secondarySocial;

    public void setId(int id) {
        this.id = id;
    }

    public SocialAccount getPrimarySocial() {
        return primarySocial;
    }

    public void setPrimarySocial(SocialAccount primarySocial) {
        this.primarySocial = primarySocial;
    }

    public SocialAccount getSecondarySocial() {
        return secondarySocial;
    }

    public void setSecondarySocial(SocialAccount secondarySocial) {
        this.secondarySocial = secondarySocial;
    }

    /**
     * Shows the account's icon: the app drawable "ic_social_" + its type in lower case when there
     * is one, tinted with the colour when one is given.
     */
    public void setSocialIcon(Context context, ImageView view, SocialAccount account, String color) {
        // getIdentifier returns 0 when no such drawable exists, and the view then keeps its
        // current image. E.g. type "Instagram" looks up ic_social_instagram.
        int icon = context.getResources().getIdentifier("ic_social_" + type(account).toLowerCase(Locale.ENGLISH),
                "drawable", context.getPackageName());
        if (icon != 0) {
            view.setImageResource(icon);
        }
        view.setContentDescription(label(account));
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor throws IllegalArgumentException on text it cannot parse, e.g.
            // "#12"; only null and empty are skipped.
            view.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
        }
    }

    /** Shows the account's name (its type, capitalised), in the colour when one is given. */
    public void setSocialText(TextView view, SocialAccount account, String color) {
        view.setText(label(account));
        if (!TextUtils.isEmpty(color)) {
            view.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Makes a tap on the view open the account: a phone number is dialled, an email address gets
     * a new mail, a WhatsApp number a chat, any other account its link. The subject, message and
     * url (each optional) prefill the mail or chat, the url after the message. With no account the
     * view does nothing on a tap.
     */
    public void setSocialClick(Context context, View view, SocialAccount account, String subject,
                               String message, String url) {
        // The view may have been wired for another account before, so clearing the listener keeps
        // that action from staying attached.
        if (account == null || TextUtils.isEmpty(account.link)) {
            view.setOnClickListener(null);
            return;
        }
        // Example: message "Hi" with url U gives "Hi U"; either one alone is used as is; with
        // neither, text is null.
        String text = TextUtils.isEmpty(url) ? message : (TextUtils.isEmpty(message) ? url : message + " " + url);
        Intent intent;
        // type() is upper case, so any spelling matches, e.g. "Whatsapp".
        switch (type(account)) {
            case "PHONE":
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + account.link));
                break;
            case "EMAIL":
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + account.link));
                // Added only when present; an empty subject is still added.
                if (subject != null) {
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                }
                if (text != null) {
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                }
                break;
            case "WHATSAPP":
                // wa.me takes digits only, so spaces, dashes and a leading + are stripped: "+1
                // 555-0100" becomes 15550100.
                String chat = "https://wa.me/" + account.link.replaceAll("[^0-9]", "");
                // Uri.encode escapes spaces and symbols so that the message stays one query value.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(text == null ? chat : chat + "?text=" + Uri.encode(text)));
                break;
            default:
                // Any other type, including none, opens the link itself.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(account.link));
        }
        // The intent is built once and reused on every tap.
        view.setOnClickListener(v -> {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
    }

    private static String type(SocialAccount account) {
        return account == null || account.type == null ? "" : account.type.toUpperCase(Locale.ENGLISH);
    }

    private static String label(SocialAccount account) {
        String type = type(account);
        if (type.isEmpty()) {
            // With no type, the link itself is the label; with neither type nor link, the label is
            // empty.
            return account == null || account.link == null ? "" : account.link;
        }
        // Example: "phone" gives "Phone" and "linked_in" gives "Linked in".
        return type.charAt(0) + type.substring(1).toLowerCase(Locale.ENGLISH).replace('_', ' ');
    }
}
