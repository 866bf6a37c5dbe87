/*
 * Builds a sphere, or a part of one bounded by vertical and horizontal field of view, as triangle
 * strips of positions and texture coordinates in flat float arrays. createSphere walks latitude
 * bands from bottom to top and, in each band, the longitude columns, writing a lower and an upper
 * vertex per column; all bands share one buffer, joined by repeated vertices. The result is
 * wrapped in a MeshBuffer inside a MeshGroup, and SphereMesh keeps a drawing group, an outline
 * group and the draw mode.
 */
package unnamed;

/**
 * A sphere mesh of vertex and texture coordinates.
 */
public final class SphereMesh {

    /** Contains vertex and texture coordinates for a sphere. */
    public static final class MeshBuffer {
        public final int vertexCount;
        public final float[] vertices;
        public final float[] texCoords;
        public final int stride;

        public MeshBuffer(int stride, float[] vertices, float[] texCoords, int primitiveType) {
            this.vertexCount = stride;
            // For each vertex: 3 vertex coordinates and 2 texture coordinates.
            Preconditions2.checkArgument(vertices.length * 2L == texCoords.length * 3L);
            this.vertices = vertices;
            this.texCoords = texCoords;
            this.stride = primitiveType;
        }

        public int getVertexCount() {
            // Derived from the array at 3 floats per vertex, so the default sphere's 15984 floats
            // give 5328.
            return vertices.length / 3;
        }
    }
    /** A collection of MeshBuffers. */
    public static final class MeshGroup {
        public final MeshBuffer[] buffers;
        public MeshGroup(MeshBuffer... buffers) {
            this.buffers = buffers;
        }
        public MeshBuffer getBuffer(int index) {
            return buffers[index];
        }
        public int getBufferCount() {
            return buffers.length;
        }
    }

    public final MeshGroup mesh;
    public final MeshGroup outlineMesh;
    /**
     * True when the outline and drawing groups are the same object, as the two-argument
     * constructor always makes them.
     */
    public final boolean sharedMesh;
    public  final int drawMode;

    public static SphereMesh createDefaultSphere(int drawMode) {
        // A full sphere of radius 50 in 5-degree steps: 180/36 vertically and 360/72 horizontally.
        return createSphere(50.0f, 36, 72, 180.0f, 360.0f, drawMode);
    }

    public static SphereMesh createSphere(float radius,
                                   int latitudes,
                                   int longitudes,
                                   float verticalFovDegrees,
                                   float horizontalFovDegrees,
                                   int drawMode) {
        Preconditions2.checkArgument(radius > 0.0f);
        Preconditions2.checkArgument(latitudes >= 1);
        Preconditions2.checkArgument(longitudes >= 1);
        Preconditions2.checkArgument(verticalFovDegrees > 0.0f && verticalFovDegrees <= 180.0f);
        Preconditions2.checkArgument(horizontalFovDegrees > 0.0f && horizontalFovDegrees <= 360.0f);

        float verticalFovRads = (float) Math.toRadians(verticalFovDegrees);
        float horizontalFovRads = (float) Math.toRadians(horizontalFovDegrees);
        float quadHeightRads = verticalFovRads / latitudes;
        float quadWidthRads = horizontalFovRads / longitudes;
        // Each band has longitudes+1 columns of 2 vertices plus 2 repeats; the defaults give
        // 36*(73*2+2) = 5328 vertices.
        int vertexCount = (longitudes + 1) * 2 * latitudes + 2 * latitudes;
        float[] vertexBuffer = new float[vertexCount * 3];
        float[] textureBuffer = new float[vertexCount * 2];

        int vBufIndex = 0;
        int tBufIndex = 0;

        for (int lat = 0; lat < latitudes; lat++) {
            // phi runs from -verticalFov/2 to +verticalFov/2, so the bands are symmetric about the
            // equator; phi1 is a band's lower edge and phi2 its upper.
            float phi1 = lat * quadHeightRads - verticalFovRads / 2;
            float phi2 = (lat + 1) * quadHeightRads - verticalFovRads / 2;

            for (int lng = 0; lng < longitudes + 1; lng++) {
                for (int i = 0; i < 2; i++) {
                    float phi = 0;
                    if (i == 0) {
                        phi = phi1;
                    } else {
                        phi = phi2;
                    }
                    float theta = lng * quadWidthRads;

                    // Convert from spherical to Cartesian coordinates.
                    vertexBuffer[vBufIndex++] =
                        -(float) (radius * Math.sin(theta + (float) Math.PI - horizontalFovRads / 2) * Math.cos(phi));
                    vertexBuffer[vBufIndex++] = (float) (radius * Math.sin(phi));
                    vertexBuffer[vBufIndex++] =
                        (float) (radius * Math.cos(theta + (float) Math.PI - horizontalFovRads / 2) * Math.cos(phi));

                    // u goes from 0 to 1 across the horizontal field and v equals
                    // (lat+i)/latitudes, from 0 at the bottom edge to 1 at the top.
                    textureBuffer[tBufIndex++] = theta / horizontalFovRads;
                    textureBuffer[tBufIndex++] = (lat + i) * quadHeightRads / verticalFovRads;

                    // Duplicate the first and last vertex of each strip to form degenerate
                    // triangles between consecutive triangle strips.
                    if ((lng ==0 && i == 0) || (lng == longitudes && i == 1)) {
                        System.arraycopy(vertexBuffer, vBufIndex - 3, vertexBuffer, vBufIndex, 3);
                        vBufIndex += 3;
                        System.arraycopy(textureBuffer, tBufIndex - 2, textureBuffer, tBufIndex, 2);
                        tBufIndex += 2;
                    }
                }
            }
        }

        MeshBuffer mesh = new MeshBuffer(0, vertexBuffer, textureBuffer, 1);
        return new SphereMesh(new MeshGroup(mesh), drawMode);
    }

    public SphereMesh(MeshGroup mesh, int drawMode){
        this(mesh, mesh, drawMode);
    }

    public SphereMesh(MeshGroup mesh, MeshGroup outlineMesh, int drawMode) {
        this.mesh = mesh;
        this.outlineMesh = outlineMesh;
        this.drawMode = drawMode;
        this.sharedMesh = mesh == outlineMesh;
    }
}
