/*
 * Empty marker interface implemented by enums that name machine states.
 */
package au.com.ds.ef;

public interface StateEnum {}
