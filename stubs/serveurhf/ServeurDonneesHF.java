package serveurhf;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Properties;

/**
 * Stand-in for the company's remote data server, which can't be had here. It serves the data files of
 * its database folder, on a port of this machine, to a connection that gives the user and password it
 * was started with. Protocol, one line per request (UTF-8):
 * "CONNEXION user TAB password TAB database" answered "OK" or "ERREUR message";
 * then "LIT file" answered "OK length" followed by the file's bytes, or "ERREUR message".
 * At start it writes today's records of the rides listed in its settings into corse00f_app_testa.fic.
 */
public final class ServeurDonneesHF implements Runnable
{
	private final ServerSocket socket;
	private final Path dossier;
	private final String utilisateur;
	private final String motDePasse;

	/** Settings in dossier/serveur.properties; utilisateur and motDePasse, when not null, replace theirs. */
	public ServeurDonneesHF(Path dossier, String utilisateur, String motDePasse) throws IOException
	{
		Properties reglages = new Properties();
		try (BufferedReader in = Files.newBufferedReader(dossier.resolve("serveur.properties"), StandardCharsets.UTF_8))
		{
			reglages.load(in);
		}
		this.dossier = dossier.resolve(reglages.getProperty("base"));
		this.utilisateur = utilisateur != null ? utilisateur : reglages.getProperty("utente");
		this.motDePasse = motDePasse != null ? motDePasse : reglages.getProperty("password");
		ecritCorseDelGiorno(reglages.getProperty("corse"));
		socket = new ServerSocket(Integer.parseInt(reglages.getProperty("porta")), 10,
				InetAddress.getByName(reglages.getProperty("indirizzo")));
	}

	/** corse: "line;ride;bus,line;ride;bus...": one record each for today. */
	private void ecritCorseDelGiorno(String corse) throws IOException
	{
		String oggi = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		StringBuilder fic = new StringBuilder("lines\tcdcos\tdatacorsa\tmezzo\n");
		for (String corsa : corse.split(","))
		{
			String[] parti = corsa.trim().split(";");
			fic.append(parti[0]).append('\t').append(parti[1]).append('\t').append(oggi).append('\t').append(parti[2]).append('\n');
		}
		Files.write(dossier.resolve("corse00f_app_testa.fic"), fic.toString().getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public void run()
	{
		while (!socket.isClosed())
		{
			try (Socket client = socket.accept())
			{
				servi(client);
			}
			catch (IOException e)
			{
				// connection ended by the client, or server stopped
			}
		}
	}

	private void servi(Socket client) throws IOException
	{
		BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
		OutputStream out = client.getOutputStream();
		String[] connexion = String.valueOf(in.readLine()).split("\t", -1);
		if (connexion.length != 3 || !connexion[0].equals("CONNEXION " + utilisateur) || !connexion[1].equals(motDePasse)
				|| !Files.isDirectory(dossier) || !dossier.getFileName().toString().equals(connexion[2]))
		{
			out.write("ERREUR Accesso negato\n".getBytes(StandardCharsets.UTF_8));
			return;
		}
		out.write("OK\n".getBytes(StandardCharsets.UTF_8));
		String richiesta;
		while ((richiesta = in.readLine()) != null)
		{
			Path file = richiesta.startsWith("LIT ") ? dossier.resolve(richiesta.substring(4).toLowerCase() + ".fic") : null;
			if (file == null || !Files.isRegularFile(file))
			{
				out.write(("ERREUR File sconosciuto: " + richiesta + "\n").getBytes(StandardCharsets.UTF_8));
				continue;
			}
			byte[] contenuto = Files.readAllBytes(file);
			out.write(("OK " + contenuto.length + "\n").getBytes(StandardCharsets.UTF_8));
			out.write(contenuto);
			out.flush();
		}
	}

	public void ferma() throws IOException
	{
		socket.close();
	}

	/** java stubs/serveurhf/ServeurDonneesHF.java stubs/dati */
	public static void main(String[] args) throws IOException
	{
		ServeurDonneesHF serveur = new ServeurDonneesHF(Paths.get(args.length > 0 ? args[0] : "stubs/dati"), null, null);
		System.out.println("Server listening on " + serveur.socket.getLocalSocketAddress());
		serveur.run();
	}
}
