/*
 * Connects the KsAdSDK to the IAdManager interface. init sets up the SDK. Each load method builds
 * a KsScene for a placement, sends an asynchronous request through the SDK's load manager, and
 * then shows or attaches the result from the SDK callback: the first ad for interstitial and
 * reward, every returned ad for feeds. Load failures from the interstitial, reward, feed and
 * splash requests all go to the shared iGetAdState field, which stays null until setGetAdState
 * fills it. The interstitial, reward and splash paths cast their Context to Activity, so they need
 * an Activity to be passed in.
 */
package com.elvitro.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

/**
 * 快手广告
 */
public class KSManager implements IAdManager {

    /**
     * Shared error sink for the SDK load callbacks below. It is null until setGetAdState runs, so
     * each onError checks it first, and a missing sink just drops the message.
     */
    IGetAdState iGetAdState;

    @Override
    public void init(Context context) {
       // Configures the SDK with the app id, display name and notification display. The load
       // methods reach the SDK set up here through KsAdSDK.getLoadManager().
       KsAdSDK.init(context, new SdkConfig.Builder()
                .appId("YOUR_KS_APP_ID")
                .appName("小多计算器")
                .showNotification(true)
                .debug(true) // 是否为调试模式
                .build());

    }

    /**
     * 插屏广告
     *
     * @param context
     */
    @Override
    public void loadInteractionExpressAd(Context context) {
        LogUtil.e("loadInteractionExpressAd", "快手");
        // Builds the interstitial scene from a fixed placement id. The request is asynchronous, so
        // this method returns before any ad appears, and results arrive in the listener below.
        KsScene scene = new KsScene.Builder(9874000016L)
                .build();

        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.e("loadInteractionExpressAd", "快手" + code + msg);
                // Only the message is passed on; the numeric code goes to the log alone.
                if (iGetAdState != null) {
                    iGetAdState.onError(msg);
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                // Only logs how many ads the request returned; display waits for
                // onInterstitialAdLoad.
                LogUtil.e("loadInteractionExpressAd", adNumber + "adNumber");
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                // Logs the ad count, using 0 when the SDK hands back a null list, so the log line
                // itself cannot throw.
                LogUtil.e("loadInteractionExpressAd", (list == null ? 0 : list.size()) + "");
                if (list != null && list.size() > 0) {
                    // Only the first ad is shown and any further ads are ignored. An empty or null
                    // list shows nothing and reports nothing to iGetAdState.
                    KsInterstitialAd ksInterstitialAd = list.get(0);
                    // Landscape play is chosen only when the requested orientation is exactly
                    // SCREEN_ORIENTATION_LANDSCAPE. For example, SENSOR_LANDSCAPE or an
                    // unspecified orientation yields portrait. The cast means context must be an
                    // Activity.
                    KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                            .videoSoundEnable(true)//开启或关闭音效
                            .showLandscape(((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                            .build();
                    // Every callback of this listener is empty, so clicks, closes and play events
                    // are neither logged nor passed to iGetAdState.
                    ksInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdClosed() {

                        }

                        @Override
                        public void onPageDismiss() {

                        }

                        @Override
                        public void onVideoPlayError(int i, int i1) {

                        }

                        @Override
                        public void onVideoPlayStart() {

                        }

                        @Override
                        public void onVideoPlayEnd() {

                        }

                        @Override
                        public void onSkippedAd() {

                        }
                    });
                    // Shows the ad over the same Activity whose orientation was read above, after
                    // the interaction listener is attached.
                    ksInterstitialAd.showInterstitialAd((Activity) context, videoPlayConfig);
                }
            }
        });
    }

    /**
     * 激励视频广告
     */
    @Override
    public void loadReward(Context context, RewardAdInteractionListener listener) {
        // 1 竖屏，2 横屏
        int screenOrientation = ((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? 1
                : 2;
        // Passes the computed orientation code into the reward scene along with a fixed placement
        // id. For example, SCREEN_ORIENTATION_UNSPECIFIED (-1) is not PORTRAIT, so the code
        // becomes 2.
        KsScene scene = new KsScene.Builder(9874000004L)
                .screenOrientation(screenOrientation)
                .build();
        // Captured before the request so both success callbacks can log how long the load took.
        // For example, a callback arriving 850 ms later logs time: 850.
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            /**
             * 广告请求失败的回调
             * @param code 错误
             * @param msg 错误信息
             */
            @Override
            public void onError(int code, String msg) {
                if (iGetAdState != null) {
                    iGetAdState.onError(msg);
                }
                Log.e("loadReward", "Callback --> onError: " + code + ", " + msg);
            }


            /**
             * 请求视频成功之后的回调
             * @param list
             */
            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
                // Only logs timing; the ad is shown from onRewardVideoAdLoad.
                Log.e("loadReward", "Callback --> onRewardVideoResult time: " + (System.currentTimeMillis() - startTime));
            }


            /**
             * 请求视频成功之后的回调
             * @param list
             */
            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                Log.e("loadReward", "Callback --> onRewardVideoAdLoad time: " + (System.currentTimeMillis() - startTime));
                // Hands the loaded list, the original context and the caller's listener to
                // showRewardVideoAd, which does the checks and the display.
                showRewardVideoAd(context, list, listener);
            }
        });
    }


    /**
     * 展示激励视频广告
     */
    private void showRewardVideoAd(Context context, List<KsRewardVideoAd> list, RewardAdInteractionListener listener) {
        // The cast comes first, so a non-Activity context fails here with ClassCastException. A
        // finishing Activity then gets no ad at all, so nothing is shown over a closing screen.
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }

        // A null or empty result returns silently: neither the caller's listener nor iGetAdState
        // hears about it.
        if (list == null || list.isEmpty()) {
            return;
        }

        Log.e("loadReward", "激励视频广告请求成功");

        // Only the first ad is used. Listeners are attached before showRewardVideoAd is called, so
        // reward and playback events reach them.
        KsRewardVideoAd ad = list.get(0);

        setRewardListener(ad,listener);

        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();
        ad.showRewardVideoAd(activity, videoPlayConfig);
    }



    /**
     * 设置激励视频的各个 Listener
     */
    private void setRewardListener(KsRewardVideoAd ks, RewardAdInteractionListener listener) {
        // Inner ads inside the reward video only log their type on click and on show; nothing
        // reaches the caller.
        ks.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
            /**
             * 广告点击
             */
            @Override
            public void onAdClicked(KsInnerAd ksInnerAd) {
                Log.e("loadReward", "激励视频内部广告点击：" + ksInnerAd.getType());
            }

            /**
             * 广告曝光
             */
            @Override
            public void onAdShow(KsInnerAd ksInnerAd) {
                Log.e("loadReward", "激励视频内部广告曝光：" + ksInnerAd.getType());
            }
        });

        // Main reward listener. Apart from onRewardVerify, each callback only logs.
        ks.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Log.e("loadReward", "激励视频广告点击");
            }

            @Override
            public void onPageDismiss() {
                Log.e("loadReward", "激励视频广告关闭");
            }

            @Override
            public void onVideoPlayError(int i, int i1) {
                Log.e("loadReward", "激励视频广告播放出错");
            }

            // The caller's onRewardVerify is reached only from the SDK's own reward callback, so
            // play end and skip-to-end grant no second reward.
            @Override
            public void onVideoPlayEnd() {
                Log.e("loadReward", "激励视频广告播放完成");
            }

            @Override
            public void onVideoSkipToEnd(long l) {

                Log.e("loadReward", "激励视频广告跳过播放完成");
            }

            @Override
            public void onVideoPlayStart() {
                Log.e("loadReward", "激励视频广告播放开始");
            }

            @Override
            public void onRewardVerify() {
                Log.e("loadReward", "激励视频广告获取激励");

                // Null-checked because loadReward accepts whatever listener the caller passes;
                // with null, the reward is only logged.
                if (listener != null) {
                    listener.onRewardVerify();
                }
            }


            @Override
            public void onRewardStepVerify(int i, int i1) {
                // The two step ints are neither logged nor forwarded, so staged rewards never
                // reach the caller.
                Log.e("loadReward", "激励视频广告分阶段获取激励，当前任务类型为：");
            }
        });


        /**
         * 再看一个的回调
         */
        ks.setRewardPlayAgainInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            // The play-again listener mirrors the main one, including forwarding onRewardVerify.
            // Each extra video the user chooses to watch therefore calls the caller's
            // onRewardVerify again.
            private static final String PREFIX = "再看一个";

            /**
             * 广告点击
             */
            @Override
            public void onAdClicked() {
                Log.e("loadReward", "再看一个激励视频广告点击");
            }

            /**
             * 广告关闭
             */
            @Override
            public void onPageDismiss() {
                Log.e("loadReward", "再看一个激励视频广告关闭");
            }

            /**
             * 广告播放出错
             * @param i
             * @param i1
             */
            @Override
            public void onVideoPlayError(int i, int i1) {
                Log.e("loadReward", "再看一个激励视频广告播放出错");
            }


            /**
             * 广告播放结束
             */
            @Override
            public void onVideoPlayEnd() {
                Log.e("loadReward", "再看一个激励视频广告播放完成");
            }

            /**
             * 广告跳过播放结束
             * @param l
             */
            @Override
            public void onVideoSkipToEnd(long l) {
                Log.e("loadReward", "再看一个激励视频广告跳过播放完成");
            }

            /**
             * 广告播放开始
             */
            @Override
            public void onVideoPlayStart() {
                Log.e("loadReward", "再看一个激励视频广告播放开始");
            }

            /**
             * 广告获取激励
             */
            @Override
            public void onRewardVerify() {
                // Here the caller is notified before the log line, the reverse of the main
                // listener's order; each reward still produces one call.
                if (listener != null) {
                    listener.onRewardVerify();
                }
                Log.e("loadReward", "再看一个激励视频广告获取激励");
            }

            /**
             * 广告奖励阶段
             * @param i
             * @param i1
             */
            @Override
            public void onRewardStepVerify(int i, int i1) {
                Log.e("loadReward", "激励视频广告分阶段获取激励，当前任务类型为：");
            }
        });
    }


    @Override
    public void loadFeed(Activity context, String posId, int adStyle, FrameLayout[] flAd) {
        // posId must be a decimal number, since Long.valueOf throws NumberFormatException
        // otherwise. The request asks for flAd.length ads, one per container, because ad i is
        // later placed into flAd[i].
        KsScene scene = new KsScene.Builder(Long.valueOf(posId))
                .adNum(flAd.length)
                .build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.e("loadFeed",code+msg);
                if (iGetAdState != null) {
                    iGetAdState.onError(msg);
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // An empty result is only logged: containers keep their current visibility and
                // iGetAdState is not told.
                if (list == null || list.isEmpty()) {
                    LogUtil.e("loadFeed","没数据");
                } else {
                    // Ad i goes into container i, so with three containers and two ads, flAd[2]
                    // stays untouched. A null entry leaves its container as it was.
                    for (int i = 0; i < list.size(); i++) {
                        KsFeedAd ks = list.get(i);
                        if (ks != null) {
                            ks.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked() {

                                }

                                @Override
                                public void onAdShow() {

                                }

                                @Override
                                public void onDislikeClicked() {

                                }

                                @Override
                                public void onDownloadTipsDialogShow() {

                                }

                                @Override
                                public void onDownloadTipsDialogDismiss() {

                                }
                            });
                            // The container is made visible before the feed view is added. addView
                            // appends, so calling loadFeed again on the same containers stacks a
                            // second ad view instead of replacing the first.
                            flAd[i].setVisibility(View.VISIBLE);
                            flAd[i].addView(ks.getFeedView(context));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void loadBanner(Context context, FrameLayout bannerContainer) {
    }

    /**
     * 开屏广告
     */
    @Override
    public void loadSplash(Context context, FrameLayout splashContainer, SplashAdInteractionListener adInteractionListener) {
        // Splash scene with a fixed placement id and the mini window turned off.
        KsScene scene = new KsScene.Builder(9874000015L)
                .needShowMiniWindow(false)
                .build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (iGetAdState != null) {
                    iGetAdState.onError(msg);
                }
                // A load error reaches only iGetAdState, not the caller's onStart. A screen
                // waiting on onStart must therefore also watch iGetAdState.
                LogUtil.e("loadSplash", code + msg);
            }

            // Left empty; the splash is handled entirely in onSplashScreenAdLoad.
            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                // getView takes a listener that maps SDK events onto the caller's
                // SplashAdInteractionListener. The same context is later cast to Activity.
                View splashView = ksSplashScreenAd.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdShowError(int code, String msg) {
                        LogUtil.e("loadSplash onAdShowError", code + msg);
                        if (adInteractionListener != null) {
                            adInteractionListener.onStart();
                        }
                    }

                    // A show error, a normal end and a skip all call onStart, so the caller
                    // continues the same way in each case.
                    @Override
                    public void onAdShowEnd() {
                        LogUtil.e("loadSplash", "onAdShowEnd");
                        if (adInteractionListener != null) {
                            adInteractionListener.onStart();
                        }
                    }

                    @Override
                    public void onAdShowStart() {
                        LogUtil.e("loadSplash", "onAdShowStart");
                        if (adInteractionListener != null) {
                            // Show start is reported through onDownloadStart(false), the only
                            // signal the caller gets that the splash became visible.
                            adInteractionListener.onDownloadStart(false);
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        LogUtil.e("loadSplash", "onSkippedAd");
                        if (adInteractionListener != null) {
                            adInteractionListener.onStart();
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }
                });

                // The view is attached only while the Activity is not finishing; otherwise it is
                // dropped.
                if (!((Activity) context).isFinishing()) {
                    splashContainer.addView(splashView);
                }
            }
        });
    }


    /**
     * Replaces the shared sink used by every later onError. Passing null turns error reporting
     * off, and callbacks still pending read whatever value is set when they fire.
     */
    public void setGetAdState(IGetAdState iGetAdState) {
        this.iGetAdState = iGetAdState;
    }
}
