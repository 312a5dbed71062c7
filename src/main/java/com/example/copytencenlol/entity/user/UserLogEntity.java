/*
 * Holds the logged-in user as a nested DataBean with a login token, numeric id, name, picture
 * address, last login time and a type. The full constructor sets all six values and the empty one
 * leaves them unset. Values are read back only through getters.
 */
package com.example.copytencenlol.entity.user;

/**
 * The logged-in user.
 */
public class UserLogEntity {

    /**
     * The saved user, one row; type tells how it was saved (2 after registering).
     */
    public static class DataBean {
        private String token;
        private int userid;
        private String username;
        private String litpic;
        private String lastlogintime;
        /**
         * Only the full constructor sets type, and no getter here reads it back.
         */
        private int type;

        public DataBean() {
        }

        public DataBean(String token, int userid, String username, String litpic, String lastlogintime, int type) {
            this.token = token;
            this.userid = userid;
            this.username = username;
            this.litpic = litpic;
            this.lastlogintime = lastlogintime;
            this.type = type;
        }

        public String getToken() {
            return token;
        }

        public int getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getLitpic() {
            return litpic;
        }

        public String getLastlogintime() {
            return lastlogintime;
        }
    }
}
