// Stand-in for xUtils 2 (com.lidroid.xutils): the checked exception DbUtils throws.
package com.lidroid.xutils.exception;

public class DbException extends Exception {

    public DbException(Throwable cause) {
        super(cause);
    }
}
