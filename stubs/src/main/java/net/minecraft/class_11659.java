// Stand-in for Minecraft's net.minecraft.client.render.command.OrderedRenderCommandQueue (OrderedRenderCommandQueue): keeps every model submitted to it, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_11659 {
    /** A model with its texture, ARGB tint, the matrix scale when submitted, and its label (or null). */
    public record Submission(class_572<?> model, class_2960 texture, int tint, float scaleX, float scaleY, float scaleZ, String label) {}

    public final List<Submission> submissions = new ArrayList<>();

    public void submitModel(class_572<?> model, class_2960 texture, int tint, class_4587 m, String label) {
        submissions.add(new Submission(model, texture, tint, m.scaleX, m.scaleY, m.scaleZ, label));
    }
}
