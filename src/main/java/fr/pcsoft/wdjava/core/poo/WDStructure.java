package fr.pcsoft.wdjava.core.poo;

/**
 * Instance of a structure of the project: a class with members only.
 */
public abstract class WDStructure extends WDClasse
{
}
