// Stand-in for Minecraft 1.20.1: a question answered with "yes" or "no".
package net.minecraft.client.gui.screens;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

import net.minecraft.network.chat.Component;

public class ConfirmScreen extends Screen {
    private final BooleanConsumer callback;
    private final Component message;
    private final Component yesButton;
    private final Component noButton;

    public ConfirmScreen(BooleanConsumer callback, Component title, Component message, Component yesButton, Component noButton) {
        super(title);
        this.callback = callback;
        this.message = message;
        this.yesButton = yesButton;
        this.noButton = noButton;
    }

    @Override
    public boolean handle(String command, String argument) {
        // Typed yes or no answers here, unlike Minecraft, where the player clicks one of two
        // buttons.
        if (!command.equals("yes") && !command.equals("no")) {
            return false;
        }
        callback.accept(command.equals("yes"));
        return true;
    }

    @Override
    public String toString() {
        return title.getString() + "\n" + message.getString() + "\n[" + yesButton.getString() + "] [" + noButton.getString() + "]";
    }
}
