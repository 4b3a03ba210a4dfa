// Stand-in for the Pangolin ad SDK's ad request: the stand-in keeps the code id and the reward
// amount that its ads report; sizes, deep links, user and orientation only steer a real server.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String mCodeId;
    private final int mRewardAmount;

    private AdSlot(String codeId, int rewardAmount) {
        mCodeId = codeId;
        mRewardAmount = rewardAmount;
    }

    public String getCodeId() {
        return mCodeId;
    }

    public int getRewardAmount() {
        return mRewardAmount;
    }

    public static class Builder {
        private String mCodeId;
        private int mRewardAmount;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            mRewardAmount = rewardAmount;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(mCodeId, mRewardAmount);
        }
    }
}
