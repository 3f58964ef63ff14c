/*
 * Stand-in for the @AddTrace annotation of firebase-perf (not served). Firebase's Gradle plugin wraps the
 * annotated method in a trace; no such plugin runs here, so the annotation only marks the method.
 */
package com.google.firebase.perf.metrics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface AddTrace {
    String name();

    boolean enabled() default true;
}
