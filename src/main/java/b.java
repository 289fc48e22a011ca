/**
 * An empty class with no fields or methods; Game holds an array of it in aN.
 */
public class b
{
}
