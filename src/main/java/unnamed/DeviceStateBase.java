/*
 * An abstract class that declares no members of its own and inherits everything from
 * JobListenerNode.
 */
package unnamed;

public abstract class DeviceStateBase extends JobListenerNode {

}
