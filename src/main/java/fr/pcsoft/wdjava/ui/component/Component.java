package fr.pcsoft.wdjava.ui.component;

/**
 * A drawn part of a control, as a style refers to it.
 */
public interface Component
{
}
