package stubs;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Starts Debian's samba (smbd, installed by .ci/run) on loopback for the tests and the start
 * command: one share, "media", on the folder given, on a free port, for the account {@link #user}
 * (the machine's user, whom samba needs as a Unix account) with the password {@link #password}, and
 * the same folder read-only to anonymous (guest) sessions as the share {@link #guestShare}. Not
 * a stand-in: the real server, with a throw-away configuration and user database in a temporary folder.
 */
public final class LoopbackSamba implements AutoCloseable {
    public final int port;
    public final String share = "media";
    public final String guestShare = "public";
    public final String user = System.getProperty("user.name");
    public final String password = "secret";
    private final Process process;

    public LoopbackSamba(File folder) throws IOException, InterruptedException {
        File home = Files.createTempDirectory("samba").toFile();
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        String[] dirs = {"private", "lock", "state", "cache", "pid", "log"};
        for (String dir : dirs) new File(home, dir).mkdirs();
        String conf = "[global]\n"
                + "smb ports = " + port + "\n"
                + "interfaces = lo\nbind interfaces only = yes\n"
                + "private dir = " + home + "/private\nlock directory = " + home + "/lock\n"
                + "state directory = " + home + "/state\ncache directory = " + home + "/cache\n"
                + "pid directory = " + home + "/pid\nlog file = " + home + "/log/log.%m\n"
                + "ncalrpc dir = " + home + "/lock/ncalrpc\n"
                + "server role = standalone server\npassdb backend = tdbsam:" + home + "/private/passdb.tdb\ndisable netbios = yes\n"
                + "load printers = no\nprinting = bsd\nprintcap name = /dev/null\nserver min protocol = SMB2\n"
                + "map to guest = Bad User\nguest account = " + user + "\n"
                + "[" + share + "]\npath = " + folder.getAbsolutePath() + "\nread only = no\nvalid users = " + user + "\n"
                + "[" + guestShare + "]\npath = " + folder.getAbsolutePath() + "\nread only = yes\nguest ok = yes\n";
        File confFile = new File(home, "smb.conf");
        Files.write(confFile.toPath(), conf.getBytes(StandardCharsets.UTF_8));
        Process account = new ProcessBuilder("/usr/bin/smbpasswd", "-c", confFile.getPath(), "-s", "-a", user)
                .redirectErrorStream(true).redirectOutput(new File(home, "smbpasswd.out")).start();
        try (java.io.OutputStream in = account.getOutputStream()) {
            in.write((password + "\n" + password + "\n").getBytes(StandardCharsets.UTF_8));
        }
        if (account.waitFor() != 0) throw new IOException("smbpasswd failed; see " + home + "/smbpasswd.out");
        process = new ProcessBuilder("/usr/sbin/smbd", "--foreground", "-s", confFile.getPath())
                .redirectErrorStream(true).redirectOutput(new File(home, "smbd.out")).start();
        for (int i = 0; i < 100; i++) {
            try (Socket probe = new Socket(InetAddress.getLoopbackAddress(), port)) {
                return;
            } catch (IOException notYet) {
                if (!process.isAlive()) break;
                Thread.sleep(100);
            }
        }
        process.destroy();
        throw new IOException("smbd did not start; see " + home + "/smbd.out");
    }

    @Override
    public void close() {
        process.destroy();
    }
}
