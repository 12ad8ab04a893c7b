/*
 * Callback receiving a single string, with no result returned.
 */
package app.ui2;

public
interface StringCallback
{
	void accept(String text);
}
