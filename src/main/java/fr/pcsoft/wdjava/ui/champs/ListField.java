package fr.pcsoft.wdjava.ui.champs;

/**
 * Champ liste affichant les éléments d'un cache.
 */
public interface ListField
{
	/** Redessine les lignes affichées. */
	void listeAffiche(int mode);

	/** Fait défiler la liste jusqu'à la ligne (à partir de 1). */
	void afficherLigne(int ligne);
}
