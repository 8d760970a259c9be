/*
 * Contract between a list control and the cache that fills it. The cache adds and trims elements
 * by index and record number, reads back counts, selection, visible rows and record positions, and
 * then asks the list to redraw.
 */
package fr.pcsoft.wdjava.ui.list;

/**
 * Liste remplie par un cache : chaque élément est lu dans un enregistrement du fichier source.
 */
public interface ListController
{
	String getName();

	int getElementsCount();

	Object getElementAt(int indice);

	/** Numéro de l'enregistrement dont l'élément a été lu. */
	int getHFPositionAt(int indice);

	/** Ajoute à cet indice l'élément lu dans l'enregistrement en cours du fichier source, de ce numéro. */
	void addElement(int indice, int enregistrement);

	/** Retire les derniers éléments. */
	void removeElements(int nombre);

	/** Indice de l'élément sélectionné, -1 sans sélection. */
	int getCurrentIndex();

	/** Nombre de lignes visibles à la fois. */
	int getVisibleCount();

	void invalidateDrawCache();

	void onValueChanged();
}
