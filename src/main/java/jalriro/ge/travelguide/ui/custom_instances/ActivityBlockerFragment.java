/*
 * Declares one hook, doIfBlockingActivity, which implementers answer with a boolean.
 */
package jalriro.ge.travelguide.ui.custom_instances;

public interface ActivityBlockerFragment {
	boolean doIfBlockingActivity();
}
