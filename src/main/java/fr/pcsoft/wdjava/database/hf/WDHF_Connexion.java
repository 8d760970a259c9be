package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDObjetBase;

/**
 * Connexion à un serveur de données HyperFile (hOuvreConnexion).
 */
public class WDHF_Connexion extends WDObjetBase
{
	public WDHF_Connexion(String nom)
	{
		WDErreurManager.raise("WDHF_Connexion n'est pas disponible");
	}

	public void setSource(String source)
	{
		WDErreurManager.raise("WDHF_Connexion.setSource n'est pas disponible");
	}

	public void setUtilisateur(String utilisateur)
	{
		WDErreurManager.raise("WDHF_Connexion.setUtilisateur n'est pas disponible");
	}

	public void setMotDePasse(String motDePasse)
	{
		WDErreurManager.raise("WDHF_Connexion.setMotDePasse n'est pas disponible");
	}

	public void setMotDePasse(WDObjet motDePasse)
	{
		WDErreurManager.raise("WDHF_Connexion.setMotDePasse n'est pas disponible");
	}

	public void setBaseDeDonnees(String baseDeDonnees)
	{
		WDErreurManager.raise("WDHF_Connexion.setBaseDeDonnees n'est pas disponible");
	}

	public void setProvider(String provider)
	{
		WDErreurManager.raise("WDHF_Connexion.setProvider n'est pas disponible");
	}

	public void setAcces(int acces)
	{
		WDErreurManager.raise("WDHF_Connexion.setAcces n'est pas disponible");
	}

	@Override
	public int getTypeVar()
	{
		WDErreurManager.raise("WDHF_Connexion.getTypeVar n'est pas disponible");
		return 0;
	}
}
