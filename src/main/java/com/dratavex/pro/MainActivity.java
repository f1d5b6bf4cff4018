/*
 * Hosts a Unity game view and lays native Android views and ad hooks over it. onCreate makes a
 * CUnityPlayer the content, starts HGExeAd with a number from NativeNumbers, adds a black cover
 * with an image and a hidden centred logo, then shows a floating popup two seconds later.
 * Lifecycle, focus, configuration and input events are forwarded to the player, and pause and
 * resume also go to LORROLIO. The game calls the static ShowMsg with a keyword, and ShowMsg runs
 * the matching action on the UI thread: the exit flow, a rewarded video that calls back into the
 * game through UnitySendMessage, an interstitial roll, or showing and hiding the cover and logo.
 * ShowMsg depends on m_activity and exeAd, which onCreate sets, so onCreate must run first.
 */
package com.dratavex.pro;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lorrolio.floatview.FloatPopup;
import com.lorrolio.floatview.HGPopDlg;
import com.lorrolio.floatview.Util;
import com.lorrolio.until.HGExitCallback;
import com.lorrolio.until.LORROLIO;
import com.lorrolio.until.ad.HGExeAd;
import com.lorrolio.until.ad.HGMovie;
import com.lorrolio.until.ad.HGMovieCallback;
import com.obreria.bcsj.vivo.R;
import com.obreria.bcsj.vivo.NativeNumbers;
import com.unity3d.player.UnityPlayer;

public class MainActivity extends Activity implements FloatPopup.OnClickListener {
    /**
     * Static handle set in onCreate, so the static ShowMsg and the exit callbacks can reach the
     * running activity and its private views.
     */
    private static MainActivity m_activity;
    protected UnityPlayer mUnityPlayer;
    /**
     * Full-screen black cover holding the hg_fm image. It sits above the game from onCreate until
     * a "main" message hides it.
     */
    private RelativeLayout rl;

    /**
     * Starts true and is set to false when the "main" message hides the cover.
     */
    private boolean ifFirst = true;

    private ImageView imgLogo;
    /**
     * Static so that ShowMsg can use it. It is created in onCreate and released in onDestroy, and
     * ShowMsg passes one of its ra* fields for each screen keyword.
     */
    static HGExeAd exeAd;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events (repeated keys or a string of characters) go straight to the
        // player. All other key events take the normal dispatch path, which reaches onKeyDown and
        // onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only for changes the activity handles itself, so the player has to be
        // told here to adapt its surface.
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before any content is set, so it comes before super.onCreate and
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Opaque 32-bit window format with no alpha channel.
        getWindow().setFormat(PixelFormat.RGBX_8888);

        // The player becomes the root content. initUI and initLogo then add views with
        // addContentView, and those views stack above the player in the order they are added.
        mUnityPlayer = new CUnityPlayer(this);
        setContentView(mUnityPlayer);

        mUnityPlayer.requestFocus();
        // Published before the ad, UI and popup setup so that static callers can reach this
        // instance.
        m_activity = this;

        // The value is passed unchanged to exeAd.init.
        int id = NativeNumbers.getNum();

        exeAd = new HGExeAd();
        exeAd.init(this, id);

        // Order matters: the cover is added before the logo, so the logo draws on top of the cover
        // whenever "x_main" shows it.
        initUI();
        initLogo();
        initPopup();
    }


    private void initPopup() {
        // Util gets the activity as its context before FloatPopup is shown by the delayed task
        // below.
        Util.setContext(this);

        // A plain Handler binds to the current thread's Looper. onCreate runs on the main thread,
        // so show() runs on the UI thread 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FloatPopup.getInstance().show();
            }
        }, 2000);
    }

    @Override
    public void onXfqClick() {
        HGPopDlg dlg = new HGPopDlg(MainActivity.this);
        dlg.show();
    }

    /**
     * Centres the logo at 80% scale over everything added before it, and keeps it GONE until the
     * game sends "x_main".
     */
    private void initLogo() {
        imgLogo = new ImageView(this);
        imgLogo.setImageResource(R.drawable.logo);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.CENTER;
        // Scaling happens around the view's pivot, which is its centre by default, and does not
        // change the size used for layout.
        imgLogo.setScaleX(0.8f);
        imgLogo.setScaleY(0.8f);

        addContentView(imgLogo, param);
        imgLogo.setVisibility(View.GONE);
    }

    private void initUI() {
        rl = new RelativeLayout(this);
        // MATCH_PARENT is inherited from ViewGroup.LayoutParams, so the FrameLayout name gives the
        // same value here.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rl.setBackgroundColor(Color.BLACK);

        rl.setLayoutParams(param);
        ImageView bgImg = new ImageView(this);
        bgImg.setImageResource(R.drawable.hg_fm);
        // The image view fills the cover, so halving the scale around its centre pivot draws the
        // image at half size in the middle of the screen.
        bgImg.setScaleX(0.5f);
        bgImg.setScaleY(0.5f);

        FrameLayout.LayoutParams param1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        param1.gravity = Gravity.CENTER;
        rl.addView(bgImg, param1);


        // The cover is placed above the player and covers it until "main" hides it.
        addContentView(rl, param);
    }

    @Override
    protected void onDestroy() {
        // The player quits first, then the activity is torn down. exeAd is static, so it is
        // released here along with the activity.
        this.mUnityPlayer.quit();
        super.onDestroy();
        if (exeAd != null) {
            exeAd.onDestroy();
        }
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Motion, key-up and touch events reach the player, and its return value tells Android
        // whether the event was handled.
        return this.mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only stores the new intent so getIntent returns it; the running game is not told about
        // it.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player pauses after the activity, then the SDK is told. onResume follows the same
        // order.
        this.mUnityPlayer.pause();
        LORROLIO.sdkPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mUnityPlayer.resume();
        LORROLIO.sdkResume(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {

        // Back is always consumed: the game ends only if the exit flow reports success, and then
        // the whole process exits. On failure the game keeps running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LORROLIO.sdkExit(m_activity, new HGExitCallback() {
                @Override
                public void onExitSuccess() {
                    m_activity.finish();
                    System.exit(0);
                }

                @Override
                public void onExitFail() {

                }
            });
            return true;
        }

        // Keys other than Back get the default Activity handling.
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The player learns of focus changes, for example when a dialog or popup takes focus.
        this.mUnityPlayer.windowFocusChanged(hasFocus);


    }

    /**
     * Each Exe* method calls UnitySendMessage(object, method, argument): the first string names a
     * spawned GameObject (the "(Clone)" suffix), the second names the script method to call, and
     * the argument is empty.
     */
    public void ExeBuyCoin() {
        UnityPlayer.UnitySendMessage("CoinPurchaseDialogCell(Clone)", "ExeBuyCoin", "");
    }

    public void ExeLoot() {
        UnityPlayer.UnitySendMessage("LootCrateDialog(Clone)", "ExeLoot", "");
    }

    public void ExeEnergy() {
        UnityPlayer.UnitySendMessage("EnergyRefillDialog(Clone)", "ExeEnergy", "");
    }

    public void ExeMission() {
        UnityPlayer.UnitySendMessage("MissionsDialog(Clone)", "ExeMission", "");
    }

    public void ExeRevive() {
        UnityPlayer.UnitySendMessage("ContinueDialog(Clone)", "ExeRevive", "");
    }

    public void ExeReviveFail() {
        UnityPlayer.UnitySendMessage("ContinueDialog(Clone)", "ExeReviveFail", "");
    }

    /**
     * Entry point for the game. The keyword is matched exactly with equals, so msg must not be
     * null. Every branch except "main" posts its work with runOnUiThread. Unknown keywords, and
     * "revive", "loot", "shop" and "energy", do nothing.
     */
    public static void ShowMsg(String msg) {
        // "exit" runs the same exit flow as the Back key, but from whatever thread the game calls
        // on.
        if (msg.equals("exit")) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LORROLIO.sdkExit(m_activity, new HGExitCallback() {
                        @Override
                        public void onExitSuccess() {
                            m_activity.finish();
                            System.exit(0);
                        }

                        @Override
                        public void onExitFail() {
                        }
                    });
                }
            });
        } else if (msg.equals("video_coin")) {
            // Each rewarded video uses a new HGMovie. Only onVideoPlayComplete grants the reward.
            // Closing early, play errors and ad failures all give nothing, since those callbacks
            // are empty.
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new HGMovie().create(m_activity, new HGMovieCallback() {
                        @Override
                        public void onVideoPlayStart() {
                        }

                        @Override
                        public void onVideoPlayError() {

                        }

                        @Override
                        public void onVideoPlayClose() {

                        }

                        @Override
                        public void onVideoPlayComplete() {
                            // The reward reaches the game as the coin purchase dialog's ExeBuyCoin
                            // method.
                            m_activity.ExeBuyCoin();
                        }

                        @Override
                        public void onAdFailed() {

                        }

                        @Override
                        public void onAdSuccess() {

                        }

                        @Override
                        public void onAdClick() {

                        }

                        @Override
                        public void onFrequency() {

                        }

                        @Override
                        public void onLandingPageOpen() {

                        }

                        @Override
                        public void onLandingPageClose() {

                        }
                    });
                }
            });

        } else if (msg.equals("video_loot")) {
            // Same pattern as "video_coin", but completing the video grants the loot crate reward
            // through ExeLoot.
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new HGMovie().create(m_activity, new HGMovieCallback() {
                        @Override
                        public void onVideoPlayStart() {
                        }

                        @Override
                        public void onVideoPlayError() {

                        }

                        @Override
                        public void onVideoPlayClose() {

                        }

                        @Override
                        public void onVideoPlayComplete() {
                            m_activity.ExeLoot();
                        }

                        @Override
                        public void onAdFailed() {

                        }

                        @Override
                        public void onAdSuccess() {

                        }

                        @Override
                        public void onAdClick() {

                        }

                        @Override
                        public void onFrequency() {

                        }

                        @Override
                        public void onLandingPageOpen() {

                        }

                        @Override
                        public void onLandingPageClose() {

                        }
                    });
                }
            });

        } else if (msg.equals("video_mission")) {
            // Same pattern, with the missions dialog rewarded through ExeMission on completion.
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new HGMovie().create(m_activity, new HGMovieCallback() {
                        @Override
                        public void onVideoPlayStart() {
                        }

                        @Override
                        public void onVideoPlayError() {

                        }

                        @Override
                        public void onVideoPlayClose() {

                        }

                        @Override
                        public void onVideoPlayComplete() {
                            m_activity.ExeMission();
                        }

                        @Override
                        public void onAdFailed() {

                        }

                        @Override
                        public void onAdSuccess() {

                        }

                        @Override
                        public void onAdClick() {

                        }

                        @Override
                        public void onFrequency() {

                        }

                        @Override
                        public void onLandingPageOpen() {

                        }

                        @Override
                        public void onLandingPageClose() {

                        }
                    });
                }
            });
        } else if (msg.equals("video_energy")) {
            // Same pattern, with the energy refill dialog rewarded through ExeEnergy on
            // completion.
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new HGMovie().create(m_activity, new HGMovieCallback() {
                        @Override
                        public void onVideoPlayStart() {
                        }

                        @Override
                        public void onVideoPlayError() {

                        }

                        @Override
                        public void onVideoPlayClose() {

                        }

                        @Override
                        public void onVideoPlayComplete() {
                            m_activity.ExeEnergy();
                        }

                        @Override
                        public void onAdFailed() {

                        }

                        @Override
                        public void onAdSuccess() {

                        }

                        @Override
                        public void onAdClick() {

                        }

                        @Override
                        public void onFrequency() {

                        }

                        @Override
                        public void onLandingPageOpen() {

                        }

                        @Override
                        public void onLandingPageClose() {

                        }
                    });
                }
            });

        } else if (msg.equals("video_revive")) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // "video_revive" shows only a short toast and plays no video, so ExeRevive and
                    // ExeReviveFail are never called from ShowMsg.
                    Toast.makeText(m_activity, "\u6682\u672a\u5f00\u542f", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (msg.equals("mission")) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each of these messages rolls the odds that exeAd holds for that screen and
                    // may show an interstitial.
                    exeAd.loadInterstitial(exeAd.raAdMission);
                }
            });
        } else if (msg.equals("pause")) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same per-screen interstitial roll, using the odds for the pause screen.
                    exeAd.loadInterstitial(exeAd.raAdPause);
                }
            });
        } else if (msg.equals("revive")) {
        } else if (msg.equals("weapon")) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same per-screen interstitial roll, using the odds for the weapon screen.
                    exeAd.loadInterstitial(exeAd.raAdWeapon);
                }
            });
        } else if (msg.equals("result")) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    exeAd.loadInterstitial(exeAd.raAdResult);
                }
            });
        } else if (msg.equals("setting")) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    exeAd.loadInterstitial(exeAd.raAdSetting);
                }
            });
        } else if (msg.equals("car")) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same per-screen interstitial roll, using the odds for the car screen.
                    exeAd.loadInterstitial(exeAd.raAdCar);
                }
            });
        } else if (msg.equals("main")) {
            // The Handler runs on the main Looper, so the game's own thread may send "main"; the
            // cover is hidden 3000 ms after "main", and ifFirst is cleared.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This Handler already runs on the main thread, so runOnUiThread runs the
                    // block at once rather than queueing it.
                    m_activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Hiding the cover again does no harm, so a repeated "main" only
                            // repeats the same state.
                            m_activity.rl.setVisibility(View.GONE);
                            m_activity.ifFirst = false;
                        }
                    });
                }
            }, 3000);
        } else if (msg.equals("x_main")) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // "x_main" shows the logo over the game and "x_other" hides it. Both set a
                    // fixed visibility, so repeats have no further effect.
                    m_activity.imgLogo.setVisibility(View.VISIBLE);
                }
            });
        } else if (msg.equals("x_other")) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    m_activity.imgLogo.setVisibility(View.GONE);
                }
            });
        } else if (msg.equals("loot")) {
        } else if (msg.equals("shop")) {
        } else if (msg.equals("energy")) {
        }
    }
}
