// Stand-in for the host, NeoForge inside a Minecraft server: loads the mod, generates a few chunks, runs typed commands.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Optional;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Server {
    public static final long SEED = 20261217L;
    private static CommandDispatcher<CommandSourceStack> dispatcher;

    public static void main(String[] args) throws Exception {
        CommandDispatcher<CommandSourceStack> commands = start(args[0]);
        ServerLevel level = new ServerLevel(SEED);
        Structure structure = decode(args[1]);
        for (int x = -1; x <= 1; x++) {
            Optional<BlockPos> start = generate(structure, level, new ChunkPos(x, 0));
            System.out.println("chunk (" + x + ", 0): " + start.map(pos -> "meteor at " + pos).orElse("no meteor"));
        }
        printPlaced(level);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            boolean chat = line.startsWith("/");
            CommandSourceStack source = new CommandSourceStack(chat ? new Player(new Vec3(40.5, 65, 8.5)) : null, level, 4);
            try {
                commands.execute(chat ? line.substring(1) : line, source);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
            printPlaced(level);
        }
    }

    public static CommandDispatcher<CommandSourceStack> start(String modClass) throws ReflectiveOperationException {
        if (dispatcher == null) {
            IEventBus modBus = BusBuilder.builder().build();
            Class.forName(modClass).getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer());
            // Only structure types and structure pieces get a RegisterEvent here; NeoForge posts
            // one for every registry.
            modBus.post(new RegisterEvent(Registries.STRUCTURE_TYPE));
            modBus.post(new RegisterEvent(Registries.STRUCTURE_PIECE));
            dispatcher = new CommandDispatcher<>();
            NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        }
        return dispatcher;
    }

    public static Structure decode(String id) throws IOException {
        String[] key = id.split(":");
        String path = "/data/" + key[0] + "/worldgen/structure/" + key[1] + ".json";
        try (Reader in = new InputStreamReader(Server.class.getResourceAsStream(path))) {
            JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
            return Registries.STRUCTURE_TYPE.get(json.get("type").getAsString()).codec().decode(json);
        }
    }

    public static Optional<BlockPos> generate(Structure structure, ServerLevel level, ChunkPos chunk) {
        ChunkGenerator generator = new ChunkGenerator(level);
        Optional<Structure.GenerationStub> stub = structure.findGenerationPoint(
            new Structure.GenerationContext(chunk, generator, level, new RandomState(), random(chunk)));
        stub.ifPresent(start -> {
            StructurePiecesBuilder builder = new StructurePiecesBuilder();
            start.generator().accept(builder);
            StructurePieceSerializationContext context = new StructurePieceSerializationContext();
            // Every piece is saved to a tag and loaded back before it is placed; Minecraft loads
            // pieces from tags only when it reads a saved structure start.
            for (StructurePiece saved : builder.pieces) {
                CompoundTag tag = saved.createTag(context);
                StructurePiece piece = Registries.STRUCTURE_PIECE.get(tag.getStringOr("id", "")).load(context, tag);
                BoundingBox box = piece.getBoundingBox();
                for (int x = box.minX() >> 4; x <= box.maxX() >> 4; x++) {
                    for (int z = box.minZ() >> 4; z <= box.maxZ() >> 4; z++) {
                        ChunkPos at = new ChunkPos(x, z);
                        piece.postProcess(level, new StructureManager(), generator, random(at),
                            new BoundingBox(x * 16, level.getMinY(), z * 16, x * 16 + 15, level.getMaxY(), z * 16 + 15), at, start.position());
                    }
                }
            }
        });
        return stub.map(Structure.GenerationStub::position);
    }

    private static RandomSource random(ChunkPos chunk) {
        // Chunk randoms here come from one mix of the world seed and chunk coordinates, whereas
        // Minecraft seeds structure generation through its WorldgenRandom.
        return RandomSource.create(SEED ^ (chunk.x() * 341873128712L + chunk.z() * 132897987541L));
    }

    private static void printPlaced(ServerLevel level) {
        System.out.println("placed: " + level.placed);
        level.placed.clear();
    }
}
