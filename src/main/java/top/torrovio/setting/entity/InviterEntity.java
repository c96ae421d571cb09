/*
 * Holds the user's referrer: a flag saying whether one is bound, and the referrer's name and phone
 * in a nested bean, all settable.
 */
package top.torrovio.setting.entity;

/**
 * 我的推荐人
 */
public class InviterEntity {

    // 是否已绑定推荐人
    private boolean haveInviter;
    /**
     * Read this only after haveInviter says a referrer is bound; the two fields are set
     * independently, so nothing here keeps them in step.
     */
    private InviterBean inviter;

    public boolean isHaveInviter() {
        return haveInviter;
    }

    public void setHaveInviter(boolean haveInviter) {
        this.haveInviter = haveInviter;
    }

    public InviterBean getInviter() {
        return inviter;
    }

    public void setInviter(InviterBean inviter) {
        this.inviter = inviter;
    }

    public static class InviterBean {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
