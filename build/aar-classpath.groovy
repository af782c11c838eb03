// Maven downloads an AAR but puts it on no class path. This unpacks each AAR dependency into
// target/aars/ and puts its classes.jar and libs/*.jar on the compile and test class paths in its place.
// It also prints how many of the first commit's source files the build holds.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
def aarRoot = new File(project.build.directory, 'aars')
def added = []
project.artifacts.findAll { it.type == 'aar' && it.file?.name?.endsWith('.aar') }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}")
    if (!dir.isDirectory() || dir.lastModified() < a.file.lastModified()) {
        dir.deleteDir()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { e ->
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.withOutputStream { os -> os << zip.getInputStream(e) }
            }
        }
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {
        // An AAR with no code: an empty jar keeps the class path valid.
        new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = jarHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { lib ->
        def extra = new DefaultArtifact(a.groupId, "${a.artifactId}-libs-${lib.name - '.jar'}", a.version,
                a.scope, 'jar', null, jarHandler)
        extra.file = lib
        added << extra
    }
}
if (added) {
    def all = new LinkedHashSet(project.artifacts)
    all.addAll(added)
    project.artifacts = all
}

def notBuilt = new File(project.basedir, 'not-built.txt').readLines().findAll { it.trim() }.size()
log.info("First commit's source files in the build: ${3338 - notBuilt} of 3338 (${notBuilt} in not-built.txt)")
