/*
 * Reads data files from a data server over TCP, using the stored connection settings. Every
 * exchange opens its own socket: connecter sends the CONNEXION line and checks the reply, then
 * lire sends LIT and reads the announced number of bytes. ouvrir runs only that handshake to set
 * the open flag, and lire does not check that flag.
 */
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDObjetBase;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Connexion à un serveur de données HyperFile (hOuvreConnexion) : source "adresse:port", utilisateur, mot de passe et
 * base de données. Chaque lecture d'un fichier le demande au serveur : une ligne "CONNEXION utilisateur TAB mot de
 * passe TAB base", puis "LIT fichier", à laquelle il répond "OK longueur" suivi du contenu du fichier, ou "ERREUR message".
 */
public class WDHF_Connexion extends WDObjetBase
{
	private static final int PORT_PAR_DEFAUT = 4900;
	/**
	 * Milliseconds, used both as the connect timeout and as the read timeout for every reply.
	 */
	private static final int DELAI = 5000;

	private final String m_strNom;
	private String m_strSource = "";
	private String m_strUtilisateur = "";
	private String m_strMotDePasse = "";
	private String m_strBaseDeDonnees = "";
	private boolean m_bOuverte = false;

	public WDHF_Connexion(String nom)
	{
		m_strNom = nom;
	}

	public void setSource(String source)
	{
		m_strSource = source;
	}

	public void setUtilisateur(String utilisateur)
	{
		m_strUtilisateur = utilisateur;
	}

	public void setMotDePasse(String motDePasse)
	{
		m_strMotDePasse = motDePasse;
	}

	public void setMotDePasse(WDObjet motDePasse)
	{
		m_strMotDePasse = motDePasse.getString();
	}

	public void setBaseDeDonnees(String baseDeDonnees)
	{
		m_strBaseDeDonnees = baseDeDonnees;
	}

	/** Le seul fournisseur est le serveur de données HyperFile. */
	public void setProvider(String provider)
	{
	}

	/** Les fichiers ne sont que lus à travers la connexion. */
	public void setAcces(int acces)
	{
	}

	/** Vérifie que le serveur accepte la connexion ; en cas d'échec, hErreur donne la raison. */
	public boolean ouvrir()
	{
		try
		{
			// connecter already fails unless the server answers OK, so closing the socket at once
			// is enough to test the settings.
			connecter().close();
			m_bOuverte = true;
		}
		catch (IOException e)
		{
			m_bOuverte = false;
			WDFichierHF.echec(Messages.format("Connexion %1 impossible : %2", m_strNom, e.getMessage()), false);
		}
		return m_bOuverte;
	}

	public boolean isOuverte()
	{
		return m_bOuverte;
	}

	/** Les lignes du fichier de données, lues sur le serveur. */
	List<String> lire(String nomFichier) throws IOException
	{
		try (Socket socket = connecter())
		{
			socket.getOutputStream().write(("LIT " + nomFichier + "\n").getBytes(StandardCharsets.UTF_8));
			DataInputStream in = new DataInputStream(socket.getInputStream());
			// The length is the text after "OK ": "OK 12" allocates 12 bytes. Text that is not a
			// number makes parseInt throw an unchecked NumberFormatException here.
			byte[] contenu = new byte[Integer.parseInt(reponse(in).substring(3))];
			// Blocks until every announced byte arrives; a shorter stream ends in EOFException.
			in.readFully(contenu);
			// split drops trailing empty strings, so "a\nb\n" gives [a, b], while empty content
			// gives one empty line; carriage returns are kept.
			return Arrays.asList(new String(contenu, StandardCharsets.UTF_8).split("\n"));
		}
	}

	private Socket connecter() throws IOException
	{
		// The source is split at the last colon: "serveur:4901" gives host serveur and port 4901,
		// and "serveur" alone uses the default port.
		int nDeuxPoints = m_strSource.lastIndexOf(':');
		Socket socket = new Socket();
		try
		{
			// A non-numeric or out-of-range port throws a RuntimeException, which the catch below
			// turns into an IOException.
			socket.connect(new InetSocketAddress(nDeuxPoints < 0 ? m_strSource : m_strSource.substring(0, nDeuxPoints),
					nDeuxPoints < 0 ? PORT_PAR_DEFAUT : Integer.parseInt(m_strSource.substring(nDeuxPoints + 1))), DELAI);
			socket.setSoTimeout(DELAI);
			OutputStream out = socket.getOutputStream();
			out.write(("CONNEXION " + m_strUtilisateur + "\t" + m_strMotDePasse + "\t" + m_strBaseDeDonnees + "\n").getBytes(StandardCharsets.UTF_8));
			reponse(socket.getInputStream());
			// The socket is returned open, so the caller owns it and must close it.
			return socket;
		}
		catch (IOException | RuntimeException e)
		{
			// Closes the socket on every failure and reports only IOException to callers.
			socket.close();
			throw e instanceof IOException ? (IOException) e : new IOException(e.getMessage());
		}
	}

	/** La ligne de réponse du serveur, quand elle commence par "OK". */
	private static String reponse(InputStream in) throws IOException
	{
		ByteArrayOutputStream ligne = new ByteArrayOutputStream();
		int c;
		// Reads byte by byte, without buffering, so nothing past the newline is consumed and lire
		// can read the content from the same stream.
		while ((c = in.read()) != '\n')
		{
			if (c < 0)
			{
				throw new IOException("Le serveur a fermé la connexion.");
			}
			ligne.write(c);
		}
		String texte = ligne.toString(StandardCharsets.UTF_8.name());
		if (!texte.startsWith("OK"))
		{
			// Strips a leading "ERREUR ": "ERREUR fichier absent" gives "fichier absent".
			throw new IOException(texte.replaceFirst("^ERREUR ", ""));
		}
		return texte;
	}

	@Override
	public int getTypeVar()
	{
		return 0;
	}
}
