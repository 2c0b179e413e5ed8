/*
 * Runs the calculator in a child JVM once for each way of quitting: the "x" button, the Exit menu
 * item after "o", and a window-closing event. It checks that every child ends within ten seconds
 * with exit status 0.
 */
package rct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.ProcessBuilder.Redirect;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ExitTest {

    /**
     * The child program: starts the calculator as main does, then presses the given buttons, or
     * closes the window when none are given.
     */
    public static void main(String[] args) throws Exception {
        CalculatorWindow calc = new CalculatorWindow();
        if (args.length > 0) {
            calc.press(args);
        } else {
            CalculatorWindow.onEdt(() -> {
                // Sends the same event that closing the window from its title bar would send.
                calc.frame.dispatchEvent(new WindowEvent(calc.frame, WindowEvent.WINDOW_CLOSING));
                return null;
            });
        }
        // This thread keeps running, so only System.exit ends the program.
        Thread.sleep(60000);
    }

    @Test
    public void exitButtonMenuAndWindowCloseEndTheProgram() throws Exception {
        // The child uses the same Java installation and class path as the test, so it loads the
        // same calculator classes.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        for (String[] presses : new String[][] {{"x"}, {"o", "Exit"}, {}}) {
            List<String> command = new ArrayList<>(Arrays.asList(
                    java, "-cp", System.getProperty("java.class.path"), ExitTest.class.getName()));
            command.addAll(Arrays.asList(presses));
            Process child = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(Redirect.DISCARD).start();
            boolean ended = child.waitFor(10, TimeUnit.SECONDS);
            // Kills a child that has hung so it cannot outlive the test. The ended check runs
            // before exitValue, which would otherwise throw on a process that is still running.
            child.destroyForcibly();
            assertTrue(Arrays.toString(presses) + " ends the program", ended);
            assertEquals(0, child.exitValue());
        }
    }
}
