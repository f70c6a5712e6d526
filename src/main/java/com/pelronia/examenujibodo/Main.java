/*
 * Main menu screen. onCreate loads the layout, calls showPontiflex, gives the title and IQ texts
 * the shared typeface and wires the buttons. It sets the visibility of the buy-pro, rate-us,
 * Facebook and pro-label views from flags in the base class and the application object. The
 * remaining public methods build view or send intents for sharing, rating and store pages.
 * onResume refreshes the shown IQ, and onActivityResult hands results to any active Facebook
 * session.
 */
package com.pelronia.examenujibodo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.Session;

public class Main extends MainActivity {
    Button inviteFriendsButton;
    TextView textIQNumber;
    TextView textIQText;
    TextView textMain;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        showPontiflex();


        inviteFriendsButton = (Button) findViewById(R.id.invite_friends_button);
        inviteFriendsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviteFriends();
            }
        });

        textMain = (TextView) findViewById(R.id.main_menu_text_title);
        textIQText = (TextView) findViewById (R.id.main_menu_iq_text);
        textIQNumber = (TextView) findViewById (R.id.main_menu_iq_number);

        textMain.setTypeface(getTf());
        textIQNumber.setTypeface(getTf());
        textIQText.setTypeface(getTf());

        final ImageView img = (ImageView) findViewById(R.id.main_menu_button_moregames);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("http://market.android.com/details?id=com.bluemob.canyouescape")));
            }
        });
        FrameLayout frameBuyPro = (FrameLayout) findViewById(R.id.main_menu_frame_buy_pro);
        ImageView buttonBuyPro = (ImageView) findViewById(R.id.main_menu_button_buy_pro);
        buttonBuyPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getVersionProURL()));
                startActivity(viewIntent);

            }
        });
        // The buy-pro frame and button are shown together only when this is not the full version
        // and isWithBuyPro holds. Otherwise both are removed from the layout.
        if (!isFullVersion() && isWithBuyPro()) {
            frameBuyPro.setVisibility(View.VISIBLE);
            buttonBuyPro.setVisibility(View.VISIBLE);
        } else {
            frameBuyPro.setVisibility(View.GONE);
            buttonBuyPro.setVisibility(View.GONE);
        }

        ImageView buttonStartGame = (ImageView) findViewById(R.id.main_menu_button_play);
        buttonStartGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play restarts from the last checkpoint's IQ before opening the current level.
                // finish then removes the menu, so going back from the level does not return here.
                setActualIQ(getLastCheckPointIQ());
                goTo(getActualLevel());
                finish();
            }
        });

        // The flag lives on the application object, so the app's Application class must be
        // Singleton or this cast fails.
        if (((Singleton)getApplication()).isWithRateUs()){
            findViewById(R.id.main_menu_button_rate_us).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.main_menu_button_rate_us).setVisibility(View.GONE);
        }

        if (isForAmazon()){
            findViewById(R.id.main_menu_button_facebook).setVisibility(View.GONE);
        }else{
            findViewById(R.id.main_menu_button_facebook).setVisibility(View.VISIBLE);
        }
        if (isFullVersion()){
            findViewById(R.id.main_menu_image_label_pro).setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
            // between versions.
            findViewById(R.id.main_menu_image_label_pro).setVisibility(View.INVISIBLE);
        }
    }
    /**
     * The body is recommend_us_message filled with the IQ to two decimals, with the market URL
     * appended. An IQ of 101.456 shows as 101.46, using the default locale's decimal mark. The
     * chooser lets the user pick the sending app.
     */
    public void sendEmail(View v) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.recomment_us_subject));
        emailIntent.putExtra(Intent.EXTRA_TEXT,getString(R.string.recommend_us_message,String.format("%.2f", getActualIQ()))+getMarketURL());
        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }
    public void heyzapClicked(View v) {
    }
    public void getHalloween(View v) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri
                .parse("http://market.android.com/details?id=com.bbmbbm.stupidhalloween"));
        startActivity(viewIntent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so IQ changes made in levels show when the menu returns.
        textIQNumber.setText(String.format("%.2f", getActualIQ()));
    }
    public void goToOptions(View v) {
        this.goToOptions();
    }

    public void rateUs(View v) {
        Intent viewIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(this.getMarketURL()));
        startActivity(viewIntent);
    }
    public void shareOnFacebook(View v) {

        shareIQFacebook();
    }
    public void tweet(View v)
    {
        // The message and URL are URL-encoded into the query string.
        String TWEET_URL = "http://twitter.com/share?text=" +
                Uri.encode(getSocialMessage() + " at ") + "&url=" + Uri.encode(getMarketURL());
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TWEET_URL)));
    }

    /**
     * Results are forwarded to the active Facebook session only when one exists, so login or
     * dialog flows started from this activity can finish.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Session.getActiveSession() != null) {
            Session.getActiveSession().onActivityResult(this, requestCode,
                    resultCode, data);
        }

    }

    /**
     * The helper is built with this activity, whose onActivityResult passes results back to the
     * session.
     */
    public void inviteFriends() {
            new FacebookHelper(this).openInviteFriendsDialog();

    }


}
