/* Stand-in for the Firebase Realtime Database SDK (not served by any registry): marks a member that the in-memory database leaves out when it maps an object. */
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Members so marked are not written or read by the database's class mapping. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface Exclude {
}
