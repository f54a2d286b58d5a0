/*
 * Stand-in for the ad SDK, which no registry here serves: no network; every load succeeds with
 * one plain visible placeholder ad, and callbacks come on the main thread.
 */
package com.bytedance.msdk.api.reward;

// A reward of a rewarded video; the stand-in's ads give none.
public interface RewardItem {
}
