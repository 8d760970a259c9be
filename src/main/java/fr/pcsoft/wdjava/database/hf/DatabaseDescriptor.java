package fr.pcsoft.wdjava.database.hf;

/**
 * Une base de données décrite pour le SQL (le dialecte qui nomme ses tables et ses colonnes).
 */
public interface DatabaseDescriptor
{
}
