// Stand-in for Fabric's Mixin service: weaves the mod's mixins into the stand-in classes at build time.
package net.fabricmc.loader;

import static org.objectweb.asm.Opcodes.*;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.*;

/**
 * Rewrites the compiled class files in the given directory once, ahead of running, whereas Mixin
 * transforms each target class in memory as it is loaded.
 */
public final class MixinApplier {
    static final String ANN = "Lorg/spongepowered/asm/mixin/", CI = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";
    static final String CIR = CI + "Returnable", OBJ = "java/lang/Object";
    final Path dir;

    MixinApplier(Path dir) {
        this.dir = dir;
    }

    public static void main(String[] args) throws IOException {
        MixinApplier app = new MixinApplier(Path.of(args[0]));
        JsonObject cfg = JsonParser.parseString(Files.readString(app.dir.resolve("reawakened.mixins.json"))).getAsJsonObject();
        try {
            // Entries under mixins and client are woven alike into the same files, and a server
            // array is never read; Mixin applies client entries only in a client environment and
            // server entries only on a dedicated server.
            for (String key : new String[] {"mixins", "client"})
                if (cfg.get(key) instanceof JsonArray arr)
                    for (JsonElement e : arr) app.apply((cfg.get("package").getAsString() + "." + e.getAsString()).replace('.', '/'));
        } catch (IOException | RuntimeException e) {
            System.err.println("[MixinApplier] FAILED: " + e.getMessage());
            throw e;
        }
    }

    void apply(String name) throws IOException {
        ClassNode mx = read(name);
        if (mx == null) throw fail("mixin class " + name + " not found in " + dir);
        AnnotationNode m = ann(mx.invisibleAnnotations, mx.visibleAnnotations, "Mixin");
        if (m == null) System.out.println("[MixinApplier] skipping " + name + ": no @Mixin");
        for (Object o : m == null ? List.of() : list(get(m, "value"))) {
            ClassNode tc = read(((Type) o).getInternalName());
            if (tc == null) throw fail("target " + o + " of " + name + " not found in " + dir);
            boolean done = (mx.access & ACC_INTERFACE) != 0 ? accessors(mx, tc) : weave(mx, tc);
            System.out.println("[MixinApplier] " + name + " -> " + tc.name + (done ? "" : " (already applied)"));
            if (done) write(tc);
        }
    }

    boolean accessors(ClassNode mx, ClassNode tc) {
        if (tc.interfaces.contains(mx.name)) return false;
        tc.interfaces.add(mx.name);
        for (MethodNode mm : mx.methods) {
            // Each @Accessor becomes a getter whose value must name the field, so a setter-form
            // accessor fails the field check and @Invoker methods get no body; Mixin supports
            // setters and invokers and can infer the field from a getX name.
            AnnotationNode a = ann(mm.invisibleAnnotations, mm.visibleAnnotations, "gen/Accessor");
            if (a == null) continue;
            String f = (String) get(a, "value");
            Type t = Type.getReturnType(mm.desc);
            if (tc.fields.stream().noneMatch(fn -> fn.name.equals(f) && fn.desc.equals(t.getDescriptor())))
                throw fail("@Accessor " + mx.name + "." + mm.name + ": no field " + f + " " + t + " in " + tc.name);
            MethodNode g = new MethodNode(ACC_PUBLIC, mm.name, mm.desc, null, null);
            add(g.instructions, new VarInsnNode(ALOAD, 0), new FieldInsnNode(GETFIELD, tc.name, f, t.getDescriptor()), new InsnNode(t.getOpcode(IRETURN)));
            tc.methods.add(g);
        }
        return true;
    }

    boolean weave(ClassNode mx, ClassNode tc) {
        ClassNode r = new ClassNode(); // the mixin with every reference to itself renamed to the target
        mx.accept(new ClassRemapper(r, new SimpleRemapper(mx.name, tc.name)));
        List<FieldNode> fields = r.fields.stream().filter(f -> ann(f.invisibleAnnotations, f.visibleAnnotations, "Shadow") == null
                && !((f.access & ACC_STATIC) != 0 && (f.access & ACC_FINAL) != 0 && f.value != null)).toList();
        if (r.methods.stream().anyMatch(mm -> injector(mm) != null && tc.methods.stream().anyMatch(t -> t.name.equals(mm.name) && t.desc.equals(mm.desc)))
                || fields.stream().anyMatch(f -> tc.fields.stream().anyMatch(t -> t.name.equals(f.name))))
            return false; // already woven
        for (FieldNode f : fields) {
            strip(f.invisibleAnnotations);
            tc.fields.add(f);
        }
        if (fields.stream().anyMatch(f -> (f.access & ACC_STATIC) == 0)) copyInits(r, tc);
        List<MethodNode> old = new ArrayList<>(tc.methods);
        for (MethodNode mm : r.methods) {
            AnnotationNode a = injector(mm);
            if (mm.name.startsWith("<") || (mm.access & ACC_ABSTRACT) != 0 || ann(mm.invisibleAnnotations, mm.visibleAnnotations, "Shadow") != null) continue;
            // A mixin method with the signature of an existing target method throws here, while
            // Mixin replaces the target method when the mixin method carries @Overwrite.
            if (old.stream().anyMatch(t -> t.name.equals(mm.name) && t.desc.equals(mm.desc))) throw fail(tc.name + " already has " + mm.name + mm.desc);
            if (a != null) inject(tc, old, mm, a);
            strip(mm.invisibleAnnotations);
            // Handlers keep their own names in the target, where Mixin renames merged handler
            // methods with a unique prefix.
            tc.methods.add(mm);
        }
        return true;
    }

    // Field initialisers of the mixin's constructor go after super(...) in every target constructor that does not call this(...).
    static void copyInits(ClassNode r, ClassNode tc) {
        MethodNode ctor = r.methods.stream().filter(m -> m.name.equals("<init>")).findFirst().orElseThrow();
        for (MethodNode t : tc.methods) {
            MethodInsnNode sc = t.name.equals("<init>") ? superCall(t) : null;
            if (sc == null || sc.owner.equals(tc.name)) continue;
            Map<LabelNode, LabelNode> labels = new HashMap<>();
            for (AbstractInsnNode n : ctor.instructions) if (n instanceof LabelNode l) labels.put(l, new LabelNode());
            InsnList c = new InsnList();
            for (AbstractInsnNode n = superCall(ctor).getNext(); n != null && n.getOpcode() != RETURN; n = n.getNext())
                if (!(n instanceof LineNumberNode || n instanceof FrameNode)) c.add(n.clone(labels));
            t.instructions.insert(sc, c);
        }
    }

    static MethodInsnNode superCall(MethodNode m) {
        int news = 0;
        for (AbstractInsnNode n : m.instructions) {
            if (n.getOpcode() == NEW) news++;
            else if (n.getOpcode() == INVOKESPECIAL && ((MethodInsnNode) n).name.equals("<init>") && news-- == 0) return (MethodInsnNode) n;
        }
        return null;
    }

    void inject(ClassNode tc, List<MethodNode> old, MethodNode h, AnnotationNode a) {
        String kind = a.desc.substring(a.desc.lastIndexOf('/') + 1, a.desc.length() - 1);
        String where = "@" + kind + " " + h.name + " -> " + tc.name + "." + get(a, "method");
        List<?> names = list(get(a, "method"));
        boolean hs = (h.access & ACC_STATIC) != 0, inject = kind.equals("Inject"), canc = Boolean.TRUE.equals(get(a, "cancellable"));
        Type[] ha = Type.getArgumentTypes(h.desc);
        int done = 0;
        // Only double constants are matched; Mixin's @Constant can also select int, long, float,
        // string, class and null constants.
        if (kind.equals("ModifyConstant")) {
            double v = (Double) get((AnnotationNode) list(get(a, "constant")).get(0), "doubleValue");
            for (MethodNode t : old)
                if (names.contains(t.name) && (hs || (t.access & ACC_STATIC) == 0))
                    for (AbstractInsnNode n : t.instructions.toArray())
                        if (n instanceof LdcInsnNode l && l.cst instanceof Double d && Double.compare(d, v) == 0) {
                            if (!hs) t.instructions.insertBefore(n, new VarInsnNode(ALOAD, 0));
                            t.instructions.insert(n, call(tc, h));
                            done++;
                        }
            if (done == 0 && !Integer.valueOf(0).equals(get(a, "require"))) throw fail(where + ": no target method or constant " + v);
            return;
        }
        String at = (String) get((AnnotationNode) list(get(a, "at")).get(0), "value");
        if (!at.equals("HEAD") && !(inject && at.equals("TAIL")) || !inject && !Boolean.TRUE.equals(get(a, "argsOnly")))
            throw fail(where + ": only @Inject at HEAD/TAIL and @ModifyVariable at HEAD with argsOnly are supported");
        for (MethodNode t : old) {
            if (!names.contains(t.name) || ((t.access & ACC_STATIC) != 0) != hs) continue;
            Type[] ta = Type.getArgumentTypes(t.desc);
            Type ret = Type.getReturnType(t.desc);
            List<Type> want = new ArrayList<>(List.of(ta));
            if (inject) want.add(Type.getObjectType(ret.getSort() == Type.VOID ? CI : CIR));
            else want.add(0, Type.getReturnType(h.desc));
            AbstractInsnNode pos = t.instructions.getLast(); // TAIL: the last return
            while (at.equals("TAIL") && pos != null && (pos.getOpcode() < IRETURN || pos.getOpcode() > RETURN)) pos = pos.getPrevious();
            // An @Inject handler must take every target argument followed by the callback; Mixin
            // also accepts a handler that takes only the callback.
            if (!(inject ? want.equals(List.of(ha)) : ha.length <= want.size() && want.subList(0, ha.length).equals(List.of(ha))) || pos == null) continue; // ModifyVariable may take a prefix of the arguments
            InsnList c = new InsnList();
            if (inject) {
                int ci = t.maxLocals++;
                String cit = want.get(ta.length).getInternalName();
                add(c, new TypeInsnNode(NEW, cit), new InsnNode(DUP), new LdcInsnNode(t.name), new InsnNode(canc ? ICONST_1 : ICONST_0),
                        new MethodInsnNode(INVOKESPECIAL, cit, "<init>", "(Ljava/lang/String;Z)V"), new VarInsnNode(ASTORE, ci));
                loadArgs(c, t, !hs, ta.length);
                add(c, new VarInsnNode(ALOAD, ci), call(tc, h));
                if (canc) {
                    LabelNode go = new LabelNode();
                    add(c, new VarInsnNode(ALOAD, ci), new MethodInsnNode(INVOKEVIRTUAL, cit, "isCancelled", "()Z"), new JumpInsnNode(IFEQ, go));
                    if (ret.getSort() != Type.VOID) {
                        add(c, new VarInsnNode(ALOAD, ci), new MethodInsnNode(INVOKEVIRTUAL, CIR, "getReturnValue", "()Ljava/lang/Object;"));
                        unbox(c, ret);
                    }
                    add(c, new InsnNode(ret.getOpcode(IRETURN)), go);
                }
            } else {
                int slot = hs ? 0 : 1, idx = -1;
                for (Type x : ta) {
                    if (x.equals(ha[0]) && idx >= 0) throw fail(where + ": more than one argument of type " + x);
                    if (x.equals(ha[0])) idx = slot;
                    slot += x.getSize();
                }
                if (idx < 0) throw fail(where + ": no argument of type " + ha[0]);
                if (!hs) c.add(new VarInsnNode(ALOAD, 0));
                c.add(new VarInsnNode(ha[0].getOpcode(ILOAD), idx));
                loadArgs(c, t, false, ha.length - 1);
                add(c, call(tc, h), new VarInsnNode(ha[0].getOpcode(ISTORE), idx));
            }
            if (at.equals("HEAD")) t.instructions.insert(c);
            else t.instructions.insertBefore(pos, c);
            done++;
        }
        if (done == 0) throw fail(where + ": no target method matching handler " + h.desc);
    }

    static void loadArgs(InsnList c, MethodNode t, boolean self, int count) {
        int slot = (t.access & ACC_STATIC) != 0 ? 0 : 1;
        if (self) c.add(new VarInsnNode(ALOAD, 0));
        for (Type x : List.of(Type.getArgumentTypes(t.desc)).subList(0, count)) {
            c.add(new VarInsnNode(x.getOpcode(ILOAD), slot));
            slot += x.getSize();
        }
    }

    static void add(InsnList c, AbstractInsnNode... ns) {
        for (AbstractInsnNode n : ns) c.add(n);
    }

    static void unbox(InsnList c, Type t) {
        String box = t.getSort() >= Type.ARRAY ? t.getInternalName()
                : "java/lang/" + new String[] {"", "Boolean", "Character", "Byte", "Short", "Integer", "Float", "Long", "Double"}[t.getSort()];
        if (!box.equals(OBJ)) c.add(new TypeInsnNode(CHECKCAST, box));
        if (t.getSort() < Type.ARRAY) c.add(new MethodInsnNode(INVOKEVIRTUAL, box, t.getClassName() + "Value", "()" + t.getDescriptor()));
    }

    static MethodInsnNode call(ClassNode tc, MethodNode h) {
        int op = (h.access & ACC_STATIC) != 0 ? INVOKESTATIC : (h.access & ACC_PRIVATE) != 0 ? INVOKESPECIAL : INVOKEVIRTUAL;
        return new MethodInsnNode(op, tc.name, h.name, h.desc);
    }

    static AnnotationNode injector(MethodNode m) {
        for (String k : new String[] {"Inject", "ModifyVariable", "ModifyConstant"}) {
            AnnotationNode a = ann(m.invisibleAnnotations, m.visibleAnnotations, "injection/" + k);
            if (a != null) return a;
        }
        return null;
    }

    static AnnotationNode ann(List<AnnotationNode> invisible, List<AnnotationNode> visible, String what) {
        for (List<AnnotationNode> l : Arrays.asList(invisible, visible))
            for (AnnotationNode a : l == null ? List.<AnnotationNode>of() : l) if (a.desc.equals(ANN + what + ";")) return a;
        return null;
    }

    static void strip(List<AnnotationNode> l) {
        if (l != null) l.removeIf(a -> a.desc.startsWith(ANN));
    }

    static Object get(AnnotationNode a, String key) {
        for (int i = 0; a.values != null && i < a.values.size(); i += 2) if (a.values.get(i).equals(key)) return a.values.get(i + 1);
        return null;
    }

    static List<?> list(Object o) {
        return o == null ? List.of() : o instanceof List<?> l ? l : List.of(o);
    }

    static IllegalStateException fail(String msg) {
        return new IllegalStateException("Mixin error: " + msg);
    }

    ClassNode read(String name) {
        ClassNode c = new ClassNode();
        if (!Files.isRegularFile(dir.resolve(name + ".class"))) return null;
        new ClassReader(bytes(name)).accept(c, 0);
        return c;
    }

    byte[] bytes(String name) { // from the classes dir, else from the JDK and libraries
        Path p = dir.resolve(name + ".class");
        try (InputStream in = Files.isRegularFile(p) ? Files.newInputStream(p) : MixinApplier.class.getClassLoader().getResourceAsStream(name + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void write(ClassNode tc) throws IOException {
        ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_FRAMES | ClassWriter.COMPUTE_MAXS) {
            @Override
            protected String getCommonSuperClass(String a, String b) {
                List<String> chain = new ArrayList<>();
                for (String n = a; n != null; n = superOf(n)) chain.add(n);
                for (String n = b; n != null; n = superOf(n)) if (chain.contains(n)) return n;
                return OBJ;
            }
        };
        tc.accept(cw);
        Files.write(dir.resolve(tc.name + ".class"), cw.toByteArray());
    }

    // Super name read from the class file (no class is loaded); null for interfaces and unknown classes.
    String superOf(String name) {
        byte[] b = bytes(name);
        ClassReader r = b == null ? null : new ClassReader(b);
        return r == null || (r.getAccess() & ACC_INTERFACE) != 0 ? null : r.getSuperName();
    }
}
