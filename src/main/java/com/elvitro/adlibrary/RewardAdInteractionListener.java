/*
 * Single callback the app implements to learn that a rewarded video granted its reward.
 */
package com.elvitro.adlibrary;

/**
 * 激励视频的回调：用户获得奖励
 */
public interface RewardAdInteractionListener {

    void onRewardVerify();
}
