/*
 * Declares an action target that can also supply its Source.
 */
package app.binding;

import actions.ActionTarget;

import sources.Source;

public interface SourceProvider extends ActionTarget {
    Source getSource();
}
