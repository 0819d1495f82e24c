/*
 * Declares three config entries (books per chest, spawn chance, story list) and, on each config
 * event, copies their current values into public static fields for other code to read. Story
 * strings are parsed into StoryBookData records, and entries that fail to parse are dropped. Until
 * the first event fires, the fields hold Java defaults: 0, 0.0 and an empty list.
 */
package com.miriria.forgemodtest;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Registered on the MOD bus, since that is where ModConfigEvent is posted.
 */
@Mod.EventBusSubscriber(modid = "custombooks", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.IntValue BOOKS_PER_CHEST = BUILDER
            .comment("How many story books can appear in a chest when the chance triggers.")
            .defineInRange("booksPerChest", 1, 0, 3);

    private static final ForgeConfigSpec.DoubleValue BOOK_SPAWN_CHANCE = BUILDER
            .comment("Chance that a story-book loot pool is added to a chest. 0.0 = never, 1.0 = always.")
            .defineInRange("bookSpawnChance", 0.08D, 0.0D, 1.0D);

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> STORY_BOOKS = BUILDER
            .comment(
                    "Story books that can appear in chests. One story per entry. Format: Title|Author|Page1;Page2;Page3. "
                            + "You can configure these story entries in the mod config.")
            .defineListAllowEmpty(
                    "storyBooks",
                    List.of(
                            "The Lost Lantern|Jerry|Customize this story in the mod config.",
                            "The Ashen Map|Mira|Customize this story in the mod config.",
                            "Whispers in the Well|Eren|Customize this story in the mod config.",
                            "The Hollow Crown|Sera|Customize this story in the mod config.",
                            "Night of the Red Moon|Tovan|Customize this story in the mod config.",
                            "The Clockmaker's Secret|Lina|Customize this story in the mod config.",
                            "The Veil Between Trees|Karo|Customize this story in the mod config.",
                            "Songs of the Broken Bell|Ivo|Customize this story in the mod config.",
                            "The Salt King|Nera|Customize this story in the mod config.",
                            "The Last Ember|Dorian|Customize this story in the mod config."),
                    Config::validateStoryBookEntry);

    /**
     * All define calls on BUILDER must run before this line, so static field order matters here.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    public static int booksPerChest;
    public static double bookSpawnChance;
    public static List<StoryBookData> storyBooks = List.of();

    /**
     * Any string passes, so malformed stories stay in the file and are only filtered out at load
     * time by parseStoryBookEntry.
     */
    private static boolean validateStoryBookEntry(Object obj) {
        return obj instanceof String;
    }

    // Blank entries and entries starting with '#' are skipped; malformed ones yield null.
    private static StoryBookData parseStoryBookEntry(String entry) {
        String trimmed = entry.trim();
        if (trimmed.isEmpty() || trimmed.startsWith("#")) {
            return null;
        }

        // The limit of 3 keeps pipes after the second in the page text: "A|B|p1|x;p2" gives title
        // A, author B and pages "p1|x" and "p2".
        String[] parts = trimmed.split("\\|", 3);
        if (parts.length < 3) {
            return null;
        }

        String title = parts[0].trim();
        String author = parts[1].trim();
        // Pages are trimmed, and empty segments are removed, so " one ; ;two" yields ["one",
        // "two"].
        List<String> pages = Arrays.stream(parts[2].split(";"))
                .map(String::trim)
                .filter(page -> !page.isEmpty())
                .toList();

        if (title.isEmpty() || author.isEmpty() || pages.isEmpty()) {
            return null;
        }

        return new StoryBookData(title, author, pages);
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // Subscribing to the parent ModConfigEvent receives both initial loading and reloading, so
        // edits are picked up without restart.
        booksPerChest = BOOKS_PER_CHEST.get();
        bookSpawnChance = BOOK_SPAWN_CHANCE.get();
        // The field is replaced by a new unmodifiable list rather than mutated, so readers holding
        // the old list keep a consistent view.
        storyBooks = STORY_BOOKS.get().stream()
                .map(Config::parseStoryBookEntry)
                .filter(Objects::nonNull)
                .toList();
    }

    public record StoryBookData(String title, String author, List<String> pages) {
    }
}
