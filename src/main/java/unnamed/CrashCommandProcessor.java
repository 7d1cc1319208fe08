/*
 * Runs pending crash commands that are stored as files under the app files directory, where each
 * file name holds a command and its arguments separated by underscores. Only command 0 is
 * dispatched, with every name part including the command itself.
 */
package unnamed;

import java.io.File;

public class CrashCommandProcessor {
    public static void processCrashCommands() {
        File commandDir = new File(ContextProvider.getContext().getFilesDir(), "apminsight/crashCommand");
        if (!commandDir.exists()) {
            return;
        }

        File[] commandFiles = commandDir.listFiles();
        if (commandFiles == null) {
            return;
        }

        for (File commandFile : commandFiles) {
            try {
                String fileName = commandFile.getName();
                String[] parts = fileName.split("_");
                String command = parts[0];
                if (command.equals(String.valueOf(0))) {
                    handleCommand(parts);
                }

                // The file is deleted whether or not the command matched, so each file is handled
                // once.
                commandFile.delete();
            } catch (Throwable e) {
                Logger.getInstance().error("", e);
                try {
                    commandFile.delete();
                } catch (Throwable e1) {
                }
            }
        }
    }

    private static void handleCommand(String... args) {

    }
}
