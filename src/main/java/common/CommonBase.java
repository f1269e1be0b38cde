/*
 * A final, empty subclass of BaseType that adds no members.
 */
package common;

import core.BaseType;

public final class CommonBase extends BaseType {
}
