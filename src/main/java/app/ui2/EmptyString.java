/*
 * Placeholder object whose toString always returns the empty string.
 */
package app.ui2;

public
class EmptyString
{
	@Override
	public String toString() {
		return "";
	}
}
