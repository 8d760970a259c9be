package fr.pcsoft.wdjava.ui.paint;

/**
 * What a style fills or borders a component with.
 */
public interface Brush
{
}
