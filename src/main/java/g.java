/**
 * An empty class with no fields or methods; Game's field w has this type.
 */
public class g
{
}
