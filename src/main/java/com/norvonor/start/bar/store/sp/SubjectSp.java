/*
 * Declares an empty final class with no fields or methods.
 */
package com.norvonor.start.bar.store.sp;

public final class SubjectSp {
}
