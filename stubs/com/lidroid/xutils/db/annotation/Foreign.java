// Stand-in for xUtils 2 (com.lidroid.xutils): marks a field that links to another table; DbUtils does not store it.
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Foreign {
    String column();

    String foreign();
}
