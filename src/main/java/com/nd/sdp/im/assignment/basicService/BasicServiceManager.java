package com.nd.sdp.im.assignment.basicService;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * The host's basic services as the task component sees them: the signed-in user.
 */
public final class BasicServiceManager {
    private static final BasicServiceManager INSTANCE = new BasicServiceManager();

    public static BasicServiceManager getInstance() {
        return INSTANCE;
    }

    public User getCurrentUser() {
        return new User(AppFactory.instance().getCurrentUid());
    }

    public static final class User {
        private final long uid;

        User(long uid) {
            this.uid = uid;
        }

        public long getUid() {
            return uid;
        }
    }
}
