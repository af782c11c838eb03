/*
 * Empty marker interface that event enums, such as triggers, implement.
 */
package au.com.ds.ef;

public interface EventEnum {}
